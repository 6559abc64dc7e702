/*
 * Shows the members a device is shared with, lets the user filter them by name, opens a member's
 * details, and unshares the selected members. Pull-to-refresh, the initial auto refresh and the
 * Messenger token all call viewModel.getDeviceUserList, and the reply arrives through
 * loadFinishEvent. That observer rebuilds viewModel.deviceList and caches the reply in
 * viewModel.deviceUserListResponse. The filter observer later rebuilds the rows from that cache
 * without a new request. A delete collects the selected rows, asks for confirmation and calls
 * unshareDevice; on success the list reloads and the share-device and device-list screens are told
 * to refresh.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.base.EmptyVM;
import com.lorrovex.bluetooth_recorder.databinding.ActivitySharePeopleBinding;
import com.lorrovex.bluetooth_recorder.entity.request.UnShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceUserListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.UnShareDeviceResponse;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceListFragment;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleItemVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleVM;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Description: 分享设备成员
 */
public class SharePeopleFragment extends BaseFragment<ActivitySharePeopleBinding, SharePeopleVM> {
    //刷新列表的通知
    public static final String TOKEN_SHARE_PEOPLE_FRAGMENT_REFRESH = "TOKEN_SHARE_PEOPLE_FRAGMENT_REFRESH";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout resource for the ActivitySharePeopleBinding that the base fragment binds.
        return R.layout.activity_share_people;
    }

    @Override
    public void initData() {
        super.initData();
        // Each pull-to-refresh asks the view model to reload; the rows change only when
        // loadFinishEvent fires, and that observer ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getDeviceUserList();
            }
        });

        // autoRefresh runs the listener set just above, so the first load happens here and depends
        // on the listener being set first.
        binding.refreshLayout.autoRefresh();

        // Registered with the view model as receiver, so any screen that sends this token makes
        // this list reload with the same pull-to-refresh flow.
        Messenger.getDefault().register(viewModel, TOKEN_SHARE_PEOPLE_FRAGMENT_REFRESH, new BindingAction() {
            @Override
            public void call() {
                binding.refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base fragment puts the view model into the layout.
        return BR.viewModel;
    }

    @Override
    public SharePeopleVM initViewModel() {
        // The app factory builds SharePeopleVM with its constructor arguments, and the instance is
        // scoped to this fragment.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(SharePeopleVM.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The reply is cached in deviceUserListResponse so that the filter observer can rebuild
        // rows later without a new request.
        viewModel.loadFinishEvent.observe(this, new Observer<DeviceUserListResponse>() {
            @Override
            public void onChanged(DeviceUserListResponse deviceUserListResponse) {
                if (deviceUserListResponse != null) {
                    // Clearing first keeps repeated refreshes from adding the same rows twice.
                    viewModel.deviceList.clear();
                    viewModel.deviceUserListResponse = deviceUserListResponse;
                    // For example, 3 results give 3 SharePeopleItemVM rows, and 0 results give a
                    // single EmptyVM placeholder row.
                    if (deviceUserListResponse.getResults().size() > 0) {
                        for (int i = 0; i < deviceUserListResponse.getResults().size(); i++) {
                            SharePeopleItemVM itemViewModel = new SharePeopleItemVM(viewModel);
                            itemViewModel.infoBean.set(deviceUserListResponse.getResults().get(i));
                            viewModel.deviceList.add(itemViewModel);
                            itemViewModel.infoBean.notifyChange();
                            LogUtils.e(itemViewModel.infoBean.get().toString());
                        }
                    } else {
                        viewModel.deviceList.add(new EmptyVM(viewModel));
                    }
                    // Both finish calls are made, so whichever animation is running, refresh or
                    // load-more, stops.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();

                } else {
                    // On a null response the old rows are cleared and only the placeholder shows.
                    viewModel.deviceList.clear();
                    viewModel.deviceList.add(new EmptyVM(viewModel));
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        // Rows are rebuilt from the cached reply with a case-sensitive substring match; for
        // example, "Li" keeps "Li Wei" but not "lily".
        viewModel.uc.filterEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filterText) {
                viewModel.deviceList.clear();
                if (filterText != null) {
                    if (viewModel.deviceUserListResponse != null) {
                        for (int i = 0; i < viewModel.deviceUserListResponse.getResults().size(); i++) {
                            DeviceUserListResponse.ResultsBean bean = viewModel.deviceUserListResponse.getResults().get(i);
                            // Members with a null name never match any filter text.
                            if (bean.getName() != null) {
                                if (bean.getName().contains(filterText)) {
                                    SharePeopleItemVM itemViewModel = new SharePeopleItemVM(viewModel);
                                    itemViewModel.infoBean.set(bean);
                                    viewModel.deviceList.add(itemViewModel);
                                }
                            }
                        }
                    }
                    // The placeholder is shown when nothing matches or when no reply has been
                    // cached yet.
                    if (viewModel.deviceList.size() == 0) {
                        viewModel.deviceList.add(new EmptyVM(viewModel));
                    }
                }
            }
        });
        viewModel.uc.itemEvent.observe(this, new Observer<DeviceUserListResponse.ResultsBean>() {
            @Override
            public void onChanged(DeviceUserListResponse.ResultsBean infoBean) {
                // The member goes to the detail screen as a Serializable extra under
                // ShareDetailActivity.INFO_PEOPLE.
                Bundle bundle = new Bundle();
                bundle.putSerializable(ShareDetailActivity.INFO_PEOPLE, infoBean);
                startActivity(ShareDetailActivity.class, bundle);
            }
        });
        viewModel.uc.itemLongEvent.observe(this, new Observer<DeviceUserListResponse.ResultsBean>() {
            @Override
            public void onChanged(DeviceUserListResponse.ResultsBean infoBean) {
                // A long press does the same as a tap and opens the detail screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable(ShareDetailActivity.INFO_PEOPLE, infoBean);
                startActivity(ShareDetailActivity.class, bundle);
            }
        });
        viewModel.uc.deleteEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The session id comes from the static login response, which must be set before a
                // delete.
                UnShareDeviceRequest unShareDeviceRequest = new UnShareDeviceRequest();
                unShareDeviceRequest.setSessid(AppApplication.mLoginResponse.getSessid());
                ArrayList<String> userIds = new ArrayList<>();
                for (int i = 0; i < viewModel.deviceList.size(); i++) {
                    // The instanceof check skips EmptyVM placeholder rows, and Boolean.TRUE.equals
                    // treats a null isSelect as not selected.
                    if (viewModel.deviceList.get(i) instanceof SharePeopleItemVM) {
                        if (Boolean.TRUE.equals(((SharePeopleItemVM) viewModel.deviceList.get(i)).isSelect.get())) {
                            userIds.add(((SharePeopleItemVM) viewModel.deviceList.get(i)).infoBean.get().getId());
                        }

                    }
                }
                // With nothing selected, only a toast is shown and no request is sent.
                if (userIds.size() == 0) {
                    ToastUtils.showShort("请先选择成员~");
                } else {
                    unShareDeviceRequest.setUserlist(userIds);
                    // Only user ids are filled in; the device list is sent as an empty list.
                    unShareDeviceRequest.setDevlist(new ArrayList<String>());
                    HintDialog hintDialog = new HintDialog(getActivity());
                    // The request is sent only from the OK listener, so closing the dialog any
                    // other way sends nothing.
                    hintDialog.show();
                    hintDialog.setInfoText("确认删除选中成员？");
                    hintDialog.setCancelText(getResources().getString(R.string.no));
                    hintDialog.setOkText(getResources().getString(R.string.yes));
                    hintDialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                            viewModel.unshareDevice(unShareDeviceRequest);
                        }
                    });

                }
            }
        });
        viewModel.deleteSuccessEvent.observe(this, new Observer<UnShareDeviceResponse>() {
            @Override
            public void onChanged(UnShareDeviceResponse unShareDeviceResponse) {
                if (unShareDeviceResponse != null) {
                    // A null reply is ignored. Otherwise this list reloads, the delete bar is
                    // hidden, and the other two screens get their refresh tokens.
                    binding.refreshLayout.autoRefresh();
                    binding.deleteLayout.setVisibility(View.GONE);
                    Messenger.getDefault().sendNoMsg(ShareDeviceFragment.TOKEN_SHARE_DEVICE_FRAGMENT_REFRESH);
                    Messenger.getDefault().sendNoMsg(DeviceListFragment.TOKEN_DEVICE_LIST_FRAGMENT_REFRESH);
                }
            }
        });
    }
}
