/*
 * Shows the same device history as a table with fixed headers, fed from the static
 * DeviceDetailActivity.mDataInfo. initData connects a TableLayoutAdapter to the tableFixHeaders
 * view and listens for "TOKEN_DEVICE_DETAIL_LOAD_FINISH" on the view model. Each message resets
 * the table, shows or hides the empty layout, and hands the adapter the current list.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.databinding.FragmentHistoryListBinding;
import com.lorrovex.bluetooth_recorder.ui.device.adapter.TableLayoutAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryListVM;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class HistoryListFragment extends BaseFragment<FragmentHistoryListBinding, HistoryListVM> {
    private TableLayoutAdapter baseTableAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_history_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        baseTableAdapter = new TableLayoutAdapter(getContext());
        // The adapter is given the view as well as being set on it, so each holds a reference to
        // the other.
        baseTableAdapter.setTableFixHeaders(binding.tableFixHeaders);
        binding.tableFixHeaders.setAdapter(baseTableAdapter);

        Messenger.getDefault().register(viewModel, "TOKEN_DEVICE_DETAIL_LOAD_FINISH", new BindingAction() {
            @Override
            public void call() {
                // Setting null and refreshing first clears the old table before the new list is
                // applied.
                baseTableAdapter.setmDataInfo(null);
                baseTableAdapter.notifyDataSetChanged();
                // The empty layout is hidden only when there is at least one channel and the first
                // channel has at least one timestamp; other channels are not checked.
                if (DeviceDetailActivity.mDataInfo !=null && DeviceDetailActivity.mDataInfo.size()>0&& DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().size()>0){
                    binding.emptyLayout.setVisibility(View.GONE);
                }else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
                // The list is handed over even when the empty layout is shown.
                baseTableAdapter.setmDataInfo(DeviceDetailActivity.mDataInfo);
                baseTableAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        baseTableAdapter = null;
    }
}
