/*
 * Shows one shared device or one sharing member, taken from the intent, and lists the other side
 * of the share: the members using that device, or the devices shared with that member. A
 * pull-to-refresh asks the view model to load, and the matching finish observer rebuilds
 * viewModel.deviceList. Long-pressing a row shows or hides the delete bar. The delete event
 * gathers the selected rows into unShareDeviceRequest, asks for confirmation and calls
 * unshareDevice. After a successful response the list reloads and three other list screens are
 * told to refresh. The request object is shared state: initParam creates it, initData seeds it,
 * and the delete handler overwrites one of its lists.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view.device;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.base.EmptyVM;
import com.lorrovex.bluetooth_recorder.databinding.ActivityShareDetailBinding;
import com.lorrovex.bluetooth_recorder.entity.request.UnShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceUserListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.UnShareDeviceResponse;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.WorkStateDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceListFragment;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDetailVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceItemVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleItemVM;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import java.util.ArrayList;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareDetailActivity extends BaseActivity<ActivityShareDetailBinding, ShareDetailVM> {
    /**
     * Intent extra key for a Parcelable device bean; when it is present the screen lists the
     * members sharing that device.
     */
    public static final String INFO_DEVICE = "INFO_DEVICE";
    /**
     * Intent extra key for a Serializable member bean; when it is present the screen lists that
     * member's devices. If both extras are set, both branches in initData and onRefresh run, but
     * the delete handler checks device mode first.
     */
    public static final String INFO_PEOPLE = "INFO_PEOPLE";
    private DeviceListResponse.ResultsBean deviceInfo;//设备
    private DeviceUserListResponse.ResultsBean peopleInfo;//共享成员
    /**
     * Created in initParam with the session id and seeded in initData; the delete handler replaces
     * its user or device list with the selected ids before sending.
     */
    private UnShareDeviceRequest unShareDeviceRequest;//解除共享

    @Override
    public ShareDetailVM initViewModel() {
        // Gets the view model through the app's shared factory instead of the default provider.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(ShareDetailVM.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Each extra needs its matching getter, Parcelable for the device and Serializable for the
        // member; either field stays null when its extra is absent.
        deviceInfo = getIntent().getParcelableExtra(INFO_DEVICE);
        peopleInfo = (DeviceUserListResponse.ResultsBean) getIntent().getSerializableExtra(INFO_PEOPLE);
        unShareDeviceRequest = new UnShareDeviceRequest();
        // Reads the session from the static login response, so AppApplication.mLoginResponse must
        // already be set when this screen opens.
        unShareDeviceRequest.setSessid(AppApplication.mLoginResponse.getSessid());
    }

    @Override
    public void initData() {
        super.initData();
        if (deviceInfo != null) {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.snText.setText(String.format(getString(R.string.SN值), deviceInfo.getSn()));
            binding.numText.setText(String.format(getString(R.string.共享成员值), deviceInfo.getShare_num()));

            // Seeds the request with only this device's SN; the delete handler later adds the
            // selected member ids beside it.
            ArrayList<String> list = new ArrayList<>();
            list.add(deviceInfo.getSn());
            unShareDeviceRequest.setDevlist(list);
        }
        if (peopleInfo != null) {
            LogUtils.e(peopleInfo.toString());
            binding.userInfoLayout.setVisibility(View.VISIBLE);
            binding.name2Text.setText(peopleInfo.getName());
            binding.num2Text.setText(String.format(getString(R.string.设备数量值), peopleInfo.getShare_num()));

            // In member mode the request carries this member's id as the user list; the delete
            // handler later fills the device list with the selected SNs.
            ArrayList<String> list = new ArrayList<>();
            list.add(peopleInfo.getId());
            unShareDeviceRequest.setUserlist(list);
        }

        //触发刷新回调
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The two checks are independent, so the mode or modes set in initParam decide
                // which loads run; results are handled by the observers in initViewObservable.
                if (deviceInfo != null) {
                    viewModel.getDeviceUserList(deviceInfo);
                }
                if (peopleInfo != null) {
                    viewModel.getDeviceList(peopleInfo);
                }
            }
        });
        // Triggers the refresh listener above so the list loads as soon as the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //拉取共享成员成功
        viewModel.loadUserFinishEvent.observe(this, new Observer<DeviceUserListResponse>() {
            @Override
            public void onChanged(DeviceUserListResponse response) {
                if (response != null) {
                    // Rows from any earlier load are dropped first, so each refresh rebuilds the
                    // list instead of appending to it; an empty result leaves one EmptyVM
                    // placeholder row.
                    viewModel.deviceList.clear();//清除原有的条目
                    if (response.getResults().size() > 0) {
                        for (int i = 0; i < response.getResults().size(); i++) {
                            SharePeopleItemVM item = new SharePeopleItemVM(viewModel);
                            item.infoBean.set(response.getResults().get(i));
                            viewModel.deviceList.add(item);
                            // Forces views bound to infoBean to read the bean again now that the
                            // item is in the list.
                            item.infoBean.notifyChange();
                            LogUtils.e(item.infoBean.get().toString());
                        }
                    } else {//没有更多了
                        viewModel.deviceList.add(new EmptyVM(viewModel));
                    }
                    // Both indicators are stopped in every branch, so the spinner ends whether the
                    // result is full, empty or null.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // A null response clears the rows of an earlier load and shows the placeholder.
                    viewModel.deviceList.clear();
                    viewModel.deviceList.add(new EmptyVM(viewModel));
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        viewModel.loadFinishEvent.observe(this, new Observer<DeviceListResponse>() {
            @Override
            public void onChanged(DeviceListResponse response) {
                if (response != null) {
                    viewModel.deviceList.clear();//清除原有的条目
                    if (response.getResults().size() > 0) {
                        for (int i = 0; i < response.getResults().size(); i++) {
                            ShareDeviceItemVM item = new ShareDeviceItemVM(viewModel);
                            //拼接的MAC地址
                            StringBuilder mac = new StringBuilder();
                            for (int j = 0; j < response.getResults().get(i).getMac().toCharArray().length; j++) {
                                mac.append(response.getResults().get(i).getMac().toCharArray()[j]);
                                if ((j + 1) % 2 == 0 && j != response.getResults().get(i).getMac().toCharArray().length - 1) {
                                    mac.append(":");
                                }
                            }
                            // Held in a local the anonymous callback can capture, so the callback
                            // can change it and attach it to this item.
                            DeviceListResponse.ResultsBean resultsBean = response.getResults().get(i);
                            // Looks up the locally stored work state by the formatted MAC. Each
                            // callback branch adds the item itself, so rows enter the list only
                            // from the callbacks, in the order the callbacks run.
                            SqlInjection.get().getWorkStateByMac(new WorkStateDataCallback() {
                                @Override
                                public void onDataNotAvailable() {
                                    LogUtils.e();
                                    item.infoBean.set(resultsBean);
                                    viewModel.deviceList.add(item);
                                }

                                @Override
                                public void getData(WorkState bean) {
                                    //用本地记录的类型和名称覆盖
                                    resultsBean.setType(bean.getType());
                                    resultsBean.setName(bean.getName());
                                    // Once type and name are replaced, the row shows the local
                                    // values while the SN and the other server fields stay.
                                    item.infoBean.set(resultsBean);
                                    viewModel.deviceList.add(item);
                                }
                            }, mac.toString());
                        }
                    } else {//没有更多了
                        // The placeholder is added only when the server returns zero devices, not
                        // when the local lookups fail.
                        viewModel.deviceList.add(new EmptyVM(viewModel));
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // A null response clears the list and shows the placeholder, the same as in
                    // the member list above.
                    viewModel.deviceList.clear();
                    viewModel.deviceList.add(new EmptyVM(viewModel));
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        //长按设备事件uc.itemLongEvent
        viewModel.uc.itemLongEvent.observe(this, new Observer<DeviceListResponse.ResultsBean>() {
            @Override
            public void onChanged(DeviceListResponse.ResultsBean bean) {
                //震动提醒
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                if (binding.deleteLayout.getVisibility() == View.VISIBLE) {
                    binding.deleteLayout.setVisibility(View.GONE);
                } else {
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //长按人员事件
        viewModel.uc.peopleItemLongEvent.observe(this, new Observer<DeviceUserListResponse.ResultsBean>() {
            @Override
            public void onChanged(DeviceUserListResponse.ResultsBean resultsBean) {
                //震动提醒
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
                if (binding.deleteLayout.getVisibility() == View.VISIBLE) {
                    binding.deleteLayout.setVisibility(View.GONE);
                } else {
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //删除事件
        viewModel.uc.deleteEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //获取选中的人员/设备列表
                if (deviceInfo != null) {//根据设备找人员信息
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < viewModel.deviceList.size(); i++) {
                        if (viewModel.deviceList.get(i) instanceof SharePeopleItemVM &&
                                Boolean.TRUE.equals(((SharePeopleItemVM) viewModel.deviceList.get(i)).isSelect.get())) {
                            list.add(((SharePeopleItemVM) viewModel.deviceList.get(i)).infoBean.get().getId());
                        }
                    }
                    // With nothing selected, a toast is shown and no dialog opens, so the request
                    // keeps its earlier lists.
                    if (list.size() == 0) {
                        ToastUtils.showShort("请先选择待删除用户~");
                        return;
                    }
                    // Only the user list is replaced; the device SN seeded in initData stays, so
                    // the request names this device plus the chosen members.
                    unShareDeviceRequest.setUserlist(list);
                } else if (peopleInfo != null) {//根据人员信息找设备
                    // Member mode does the same with device rows and collects their SNs.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < viewModel.deviceList.size(); i++) {
                        if (viewModel.deviceList.get(i) instanceof ShareDeviceItemVM &&
                                Boolean.TRUE.equals(((ShareDeviceItemVM) viewModel.deviceList.get(i)).isSelect.get())) {
                            list.add(((ShareDeviceItemVM) viewModel.deviceList.get(i)).infoBean.get().getSn());
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtils.showShort("请先选择待删除设备~");
                        return;
                    }
                    // Only the device list is replaced; this member's id from initData stays in
                    // the user list.
                    unShareDeviceRequest.setDevlist(list);
                }
                //删除设备/人员
                HintDialog hintDialog = new HintDialog(ShareDetailActivity.this);
                hintDialog.show();
                hintDialog.setInfoText(deviceInfo != null ? "确认删除选中用户？" : "确认删除选中设备？");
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
        });

        //取消共享回调
        viewModel.deleteSuccessEvent.observe(this, new Observer<UnShareDeviceResponse>() {
            @Override
            public void onChanged(UnShareDeviceResponse response) {
                // A null response does nothing, so the delete bar stays open and the list is not
                // reloaded.
                if (response != null) {
                    // After a successful unshare the list reloads and the delete bar hides.
                    // Refresh messages are then sent by token to the member, device-share and
                    // device-list fragments so they show the new sharing state.
                    binding.refreshLayout.autoRefresh();
                    binding.deleteLayout.setVisibility(View.GONE);
                    Messenger.getDefault().sendNoMsg(SharePeopleFragment.TOKEN_SHARE_PEOPLE_FRAGMENT_REFRESH);
                    Messenger.getDefault().sendNoMsg(ShareDeviceFragment.TOKEN_SHARE_DEVICE_FRAGMENT_REFRESH);
                    Messenger.getDefault().sendNoMsg(DeviceListFragment.TOKEN_DEVICE_LIST_FRAGMENT_REFRESH);
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
