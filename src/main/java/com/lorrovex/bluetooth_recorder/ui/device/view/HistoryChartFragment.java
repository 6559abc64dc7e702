/*
 * Shows the history of the device open in DeviceDetailActivity as a vertical list of charts, one
 * item per channel. initData builds a ChartAdapter with list mode off and attaches it to the
 * RecyclerView with a custom divider. It then subscribes the view model to the
 * "TOKEN_DEVICE_DETAIL_LOAD_FINISH" Messenger message. Each time that message arrives, the adapter
 * is emptied and refilled from the static DeviceDetailActivity.mDataInfo, so that list must be
 * filled before the message is sent.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.databinding.FragmentChartBinding;
import com.lorrovex.bluetooth_recorder.ui.device.adapter.ChartAdapter;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryChartVM;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class HistoryChartFragment extends BaseFragment<FragmentChartBinding, HistoryChartVM> {

    /**
     * Created once in initData; the Messenger callback clears and refills it on every load
     * message.
     */
    private ChartAdapter mAdapter;

    @Override
    public int initContentView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return R.layout.fragment_chart;
    }

    @Override
    public int initVariableId() {
        // BaseFragment binds viewModel to the layout under this variable id.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ChartAdapter(getContext());
        // List mode is switched off before any item is added.
        mAdapter.setShowList(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.infoRecycle.setLayoutManager(linearLayoutManager);
        binding.infoRecycle.setAdapter(mAdapter);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // getDrawable may return null; the decoration then keeps its default divider drawable.
        final Drawable verticalDivider = ContextCompat.getDrawable(getContext(), R.drawable.custom_divider2);
        if (verticalDivider != null) itemDecoration.setDrawable(verticalDivider);
        binding.infoRecycle.addItemDecoration(itemDecoration);

        // The subscription is keyed to viewModel. HistoryListFragment listens on the same token,
        // so one finished load refreshes both views.
        Messenger.getDefault().register(viewModel, "TOKEN_DEVICE_DETAIL_LOAD_FINISH", new BindingAction() {
            @Override
            public void call() {
                // Clearing first makes each message replace the rows rather than append to the
                // previous ones.
                mAdapter.clear();
                // Data counts as present only when the list is non-empty, its first channel is not
                // null and that channel's time list has at least one entry. Every channel is then
                // added as one row, so three channels give three rows.
                if (DeviceDetailActivity.mDataInfo.size() > 0 && DeviceDetailActivity.mDataInfo.get(0) != null && DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list() != null && DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().size() > 0) {
                    // Logs the first and last timestamps of channel 0.
                    LogUtils.e(DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().get(0));
                    LogUtils.e(DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().get(DeviceDetailActivity.mDataInfo.get(0).getHistoryData().getTime_list().size() - 1));
                    for (int i = 0; i < DeviceDetailActivity.mDataInfo.size(); i++) {
                        mAdapter.add(DeviceDetailActivity.mDataInfo.get(i));
                    }
                } else {
                    // With no usable data, the Integer 0 is added as the single item, so the list
                    // is never left empty.
                    mAdapter.add(0);
                }
                // One full refresh after all adds, not one per item.
                mAdapter.notifyDataSetChanged();

            }
        });
    }


}
