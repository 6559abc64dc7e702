/*
 * Shows the user's devices as a pull-to-refresh list from which some can be selected and then
 * shared or deleted. A fetched list arrives through loadFinishEvent. Each result's MAC is
 * formatted with colons and looked up in the local WorkState store, and when a record is found its
 * type and name replace those on the result before the row is added. The response is kept on the
 * view model, so filtering by serial number and the share and delete actions all work on the same
 * results. After a successful share or delete the list reloads and the delete bar hides; a delete
 * also tells the share-people and device-list screens to refresh.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view.device;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lorrovex.bluetooth_recorder.databinding.ActivityShareDeviceBinding;
import com.lorrovex.bluetooth_recorder.entity.request.DeleteDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeleteDeviceResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse.ResultsBean;
import com.lorrovex.bluetooth_recorder.entity.response.ShareDeviceResponse;
import com.lorrovex.bluetooth_recorder.room.SqlInjection;
import com.lorrovex.bluetooth_recorder.room.callback.WorkStateDataCallback;
import com.lorrovex.bluetooth_recorder.room.entity.WorkState;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceListFragment;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceItemVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceVM;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareDeviceFragment extends BaseFragment<ActivityShareDeviceBinding, ShareDeviceVM> {
    /**
     * Token that other screens send through Messenger to make this list reload; it is registered
     * in initData.
     */
    public final static String TOKEN_SHARE_DEVICE_FRAGMENT_REFRESH="TOKEN_SHARE_DEVICE_FRAGMENT_REFRESH";
    @Override
    public void initData() {
        super.initData();
        //设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull-down asks the view model for a fresh list, and the answer comes back
                // through loadFinishEvent, which initViewObservable observes.
                viewModel.getDeviceList();
            }
        });
        // Starts a refresh as soon as setup runs, which fires the listener above and so performs
        // the first load.
        binding.refreshLayout.autoRefresh();
        //收到刷新消息时自动刷新
        Messenger.getDefault().register(viewModel, TOKEN_SHARE_DEVICE_FRAGMENT_REFRESH, new BindingAction() {
            @Override
            public void call() {
                binding.refreshLayout.autoRefresh();

            }
        });
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_share_device;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ShareDeviceVM initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Built through the app's factory and scoped to this fragment.
        return ViewModelProviders.of(this, factory).get(ShareDeviceVM.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //设备信息加载完成
        viewModel.loadFinishEvent.observe(this, new Observer<DeviceListResponse>() {
            @Override
            public void onChanged(DeviceListResponse deviceListResponse) {
                // A null response falls to the else branch, which shows only the empty placeholder
                // row.
                if(deviceListResponse!=null){
                    viewModel.deviceList.clear();
                    // Recording this response as the current one lets the callbacks below check
                    // it, so rows from an older load whose lookups finish after a newer load has
                    // started are dropped.
                    viewModel.deviceListResponse=deviceListResponse;
                    if(deviceListResponse.getResults().size()>0){
                    for(int i=0;i<deviceListResponse.getResults().size();i++){
                        //循环设备List
                        ShareDeviceItemVM itemVM=new ShareDeviceItemVM(viewModel);
                        //1.处理mac地址
                        StringBuilder macBuilder=new StringBuilder();
                        //每两个字符之间插入冒号，末尾不加
                        for(int s=0;s<deviceListResponse.getResults().get(i).getMac().toCharArray().length;s++){
                            macBuilder.append(deviceListResponse.getResults().get(i).getMac().toCharArray()[s]);
                            if((s+1)%2==0&&s!=deviceListResponse.getResults().get(i).getMac().toCharArray().length-1){
                                macBuilder.append(":");
                            }
                        }
                        //2.请求数据库,在回调中给list添加数据
                        //因为是回调机制，所以数据顺序和现有的排布顺序不一样了，所以这里得处理一下，吧数据刷新都放到方法里
                        ResultsBean resultsBean=deviceListResponse.getResults().get(i);
                        // Rows are appended as each lookup answers, so their order follows
                        // callback completion rather than the server's order.
                        SqlInjection.get().getWorkStateByMac(new WorkStateDataCallback() {
                            @Override
                            public void onDataNotAvailable() {
                                LogUtils.e();
                                // No local record, so the row shows the server's data unchanged.
                                itemVM.infoBean.set(resultsBean);
                                if(viewModel.deviceListResponse==deviceListResponse) viewModel.deviceList.add(itemVM);
                            }

                            @Override
                            public void getData(WorkState bean) {
                                // A local record overrides type and name on the shared result
                                // object itself, not on a copy.
                                resultsBean.setType(bean.getType());
                                resultsBean.setName(bean.getName());
                                itemVM.infoBean.set(resultsBean);
                                if(viewModel.deviceListResponse==deviceListResponse) viewModel.deviceList.add(itemVM);
                            }
                        },macBuilder.toString());

                    }}else{
                        //返回空布局
                        viewModel.deviceList.add(new EmptyVM(viewModel));
                    }
                    // The refresh indicator stops here without waiting for the lookups, so rows
                    // may keep appearing after it closes.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }else{
                    //返回空布局
                    viewModel.deviceList.clear();
                    viewModel.deviceList.add(new EmptyVM(viewModel));
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        //数据筛选后消息处理
        viewModel.uc.filterEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filterText) {
                // The list is cleared first, so a null filter text leaves it fully empty, without
                // even the placeholder row.
                viewModel.deviceList.clear();
                if(filterText!=null){
                    //这里要在设备列表中选择属于被搜索的设备，若没有，则返回空布局
                    if(viewModel.deviceListResponse!=null){
                        //已经有设备列表了，接下来开始注入
                        for(int i=0;i<viewModel.deviceListResponse.getResults().size();i++){
                            ResultsBean resultsBean=viewModel.deviceListResponse.getResults().get(i);
                            // Matches on the serial number as a substring: an empty filter matches
                            // every result that has a serial, and a result with no serial never
                            // matches. No database lookup is made here.
                            if(resultsBean.getSn()!=null&&resultsBean.getSn().contains(filterText)){
                                ShareDeviceItemVM vm=new ShareDeviceItemVM(viewModel);
                                vm.infoBean.set(resultsBean);
                                viewModel.deviceList.add(vm);
                            }
                        }
                    }
                    // No matches, or no list loaded yet, gives the single empty placeholder row.
                    if(viewModel.deviceList.size()==0){
                        viewModel.deviceList.add(new EmptyVM(viewModel));
                    }
                }
            }
        });
        //设备点击
        viewModel.uc.itemEvent.observe(this, new Observer<ResultsBean>() {
            @Override
            public void onChanged(ResultsBean resultsBean) {
                //将设备信息传递给下一页面
                Bundle bundle=new Bundle();
                // The chosen result travels as a Parcelable under ShareDetailActivity's key.
                bundle.putParcelable(ShareDetailActivity.INFO_DEVICE,resultsBean);
                startActivity(ShareDetailActivity.class,bundle);
            }
        });
        //长按item->弹出删除按钮
        viewModel.uc.itemLongEvent.observe(this, new Observer<ResultsBean>() {
            @Override
            public void onChanged(ResultsBean resultsBean) {
                //震动,参数为震动持续的时间（毫秒）
                Vibrator vib = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                // Vibrates for 500 ms as feedback for the long press.
                vib.vibrate(500);
                //弹出删除按钮的子布局
                if(binding.deleteLayout.getVisibility()==View.VISIBLE){
                    binding.deleteLayout.setVisibility(View.GONE);
                }else{
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //删除
        viewModel.uc.deleteEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //收集选中设备的sn,组成删除请求
                DeleteDeviceRequest request=new DeleteDeviceRequest();
                // Reads the session id from the stored login with no null check, so a login must
                // be present before delete is tapped.
                request.setSessid(AppApplication.mLoginResponse.getSessid());
                ArrayList devlist=new ArrayList();
                for(int i=0;i<viewModel.deviceList.size();i++){
                    // Boolean.TRUE.equals treats an unset selection as not selected, and the
                    // instanceof test skips placeholder rows. For example, rows A (selected), B
                    // (unset) and C (false) give a list holding only A's serial.
                    if(viewModel.deviceList.get(i) instanceof ShareDeviceItemVM&&Boolean.TRUE.equals(((ShareDeviceItemVM) viewModel.deviceList.get(i)).isSelect.get())){
                        devlist.add(((ShareDeviceItemVM) viewModel.deviceList.get(i)).infoBean.get().getSn());
                    }
                }
                // With nothing selected the user gets a toast and no dialog or request.
                if(devlist.size()==0){
                    ToastUtils.showShort("请先选择设备~");
                    return;
                }
                request.setDevlist(devlist);
                //添加提示
                final HintDialog hintDialog=new HintDialog(getActivity());
                hintDialog.show();
                hintDialog.setInfoText("确认删除选中设备？");
                hintDialog.setCancelText(getResources().getString(R.string.no));
                hintDialog.setOkText(getResources().getString(R.string.yes));
                // The delete request is sent only when the user confirms with OK.
                hintDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        LogUtils.e("devlist.size() = "+devlist.size());
                        viewModel.deleteDevice(request);
                    }
                });
            }
        });
        //分享
        viewModel.uc.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Collects the selected serials the same way as delete, but passes the bare list
                // to the view model without building a request or adding a session id.
                ArrayList devlist=new ArrayList();
                for(int i=0;i<viewModel.deviceList.size();i++){
                    if(viewModel.deviceList.get(i) instanceof ShareDeviceItemVM&&Boolean.TRUE.equals(((ShareDeviceItemVM) viewModel.deviceList.get(i)).isSelect.get())){
                        devlist.add(((ShareDeviceItemVM) viewModel.deviceList.get(i)).infoBean.get().getSn());
                    }
                }
                if(devlist.size()==0){
                    ToastUtils.showShort("请先选择设备~");
                    return;
                }
                //添加提示
                final HintDialog hintDialog=new HintDialog(getActivity());
                hintDialog.show();
                hintDialog.setInfoText("确认分享选中设备？");
                hintDialog.setCancelText(getResources().getString(R.string.no));
                hintDialog.setOkText(getResources().getString(R.string.yes));

                hintDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        // devlist is captured by the listener, so the list sent is the selection
                        // made when share was tapped.
                        viewModel.shareDevice(devlist);
                    }
                });
            }
        });
        //删除设备成功
        viewModel.deleteSuccessEvent.observe(this, new Observer<DeleteDeviceResponse>() {
            @Override
            public void onChanged(DeleteDeviceResponse deleteDeviceResponse) {
                // Only a non-null response triggers the reload, the hidden delete bar and the
                // refresh messages.
                if(deleteDeviceResponse!=null){
                    binding.refreshLayout.autoRefresh();
                    binding.deleteLayout.setVisibility(View.GONE);
                    // Deleting devices changes what the share-people and device-list screens show,
                    // so both are told to reload.
                    Messenger.getDefault().sendNoMsg(SharePeopleFragment.TOKEN_SHARE_PEOPLE_FRAGMENT_REFRESH);
                    Messenger.getDefault().sendNoMsg(DeviceListFragment.TOKEN_DEVICE_LIST_FRAGMENT_REFRESH);
                }
            }
        });
        //分享设备成功
        viewModel.shareSuccessEvent.observe(this, new Observer<ShareDeviceResponse>() {
            @Override
            public void onChanged(ShareDeviceResponse shareDeviceResponse) {
                // Unlike delete, any value posted here, null included, reloads the list and hides
                // the delete bar.
                binding.refreshLayout.autoRefresh();
                binding.deleteLayout.setVisibility(View.GONE);
            }
        });
    }
}
