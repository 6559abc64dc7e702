/*
 * Shows the device list held by DeviceListFmVM and keeps it current through pull-to-refresh, a
 * periodic timer and a location permission request that starts a refresh once granted. On Android
 * 12 and later, each pull first asks for BLUETOOTH_SCAN and BLUETOOTH_CONNECT, and may turn
 * Bluetooth on, before calling getDeviceList. A host can instead supply a fixed list, network
 * list, type and filter through the setters. Any setter turns off refreshing, but only if it runs
 * before initData reads canRefresh. Two Messenger tokens let other screens start a refresh or ask
 * for online, running and stopped counts, which are sent back on three tokens.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProviders;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.databinding.FragmentDeviceListBinding;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.ui.device.model.DeviceCount;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceInfoFmVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListFmVM;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @description 蓝牙设备列表页面
 */
public class DeviceListFragment extends BaseFragment<FragmentDeviceListBinding, DeviceListFmVM> {

    //触发列表刷新
    public static final String TOKEN_DEVICE_LIST_FRAGMENT_REFRESH = "TOKEN_DEVICE_LIST_FRAGMENT_REFRESH";
    //返回其他页面 设备总数
    public static final String TOKEN_DEVICE_LIST_COUNT = "TOKEN_DEVICE_LIST_COUNT";

    /**
     * Scheduled only when canRefresh is still true in initData; onDestroy cancels it and drops the
     * reference.
     */
    private Timer timerRefresh = new Timer();
    /**
     * True by default, and set to false by every setter. initData reads it once, so a setter
     * called after initData changes neither the pull gesture nor the timer.
     */
    private boolean canRefresh = true;

    /**
     * This list, the network list, the type and the filter are passed unchanged to filterDevice;
     * the type stays -1 unless setDeviceType is called.
     */
    private ArrayList<BleDevice> bleDevices;
    private ArrayList<DeviceListResponse.ResultsBean> infoNetList;
    private int deviceType= -1;
    private String deviceFilter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public DeviceListFmVM initViewModel() {
        // The factory is built from the host activity's Application, so the fragment must be
        // attached when the view model is created.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(DeviceListFmVM.class);
    }

    @Override
    public void initData() {
        super.initData();

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //bluetooth的扫描
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Runs only on API 31 and above. The Bluetooth runtime permissions are
                    // requested on each pull, not once.
                    new com.tbruyelle.rxpermissions2.RxPermissions(getActivity())
                            .request(Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // If either permission is refused, the request yields false.
                                    // Nothing is fetched in that case, and the refresh indicator
                                    // is finished here.
                                    if (!aBoolean){
                                        ToastUtils.showShort("\u83b7\u53d6\u6743\u9650\u88ab\u62d2\u7edd");
                                        binding.refreshLayout.finishRefresh();
                                    }else {
                                        //打开手机蓝牙
                                        if (!BleManager.getInstance().isBlueEnable()) {
                                            // Bluetooth is asked to turn on but not waited for;
                                            // getDeviceList is called straight after.
                                            BleManager.getInstance().enableBluetooth();
                                        }
                                        viewModel.getDeviceList();

                                    }

                                }
                            });
                }else {
                    // Below API 31 no Bluetooth permission is requested here; the list is fetched
                    // at once.
                    viewModel.getDeviceList();

                }
            }
        });
        //设置刷新还是加载更多
        binding.refreshLayout.setEnableRefresh(canRefresh);

        //设置分类
        viewModel.filterDevice(bleDevices,infoNetList,deviceType,deviceFilter);
        //检测位置信息权限
        requestBlePermissions();
        //自动刷新
        if (canRefresh){
            // The first run comes 25 s after initData and then every 15 s, e.g. at 25 s, 40 s and
            // 55 s. It runs on the Timer's own thread, not the main thread.
            timerRefresh.schedule(new TimerTask() {
                @Override
                public void run() {
                    viewModel.onRefresh(true);
                }
            },25 * 1000, 15 * 1000);
        }

        // The view model is the registration key. autoRefresh shows the indicator and fires the
        // OnRefreshListener set above, so a refresh by token follows the same permission path.
        Messenger.getDefault().register(viewModel, TOKEN_DEVICE_LIST_FRAGMENT_REFRESH,new BindingAction() {
            @Override
            public void call() {
                binding.refreshLayout.autoRefresh();
            }
        });

        // The caller's DeviceCount is added to, not reset. Only DeviceInfoFmVM items are tallied.
        // Example: starting at 0/0/0, three items with a null device, status 2 and status 0 give
        // off 1, run 1, stop 1.
        Messenger.getDefault().register(viewModel, TOKEN_DEVICE_LIST_COUNT,DeviceCount.class,new BindingConsumer<DeviceCount>() {
            @Override
            public void call(DeviceCount deviceCount) {
                ObservableList<MultiItemViewModel> deviceList = viewModel.deviceList;
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getItemType() == "DeviceInfoFmVM"){
                        DeviceInfoFmVM itemViewModel = (DeviceInfoFmVM) deviceList.get(i);
                        // A missing device or a missing work status counts the item as offline.
                        if (itemViewModel.bleDevice.get() == null || itemViewModel.deviceWorkStatus.get() == null)
                            deviceCount.setOff(deviceCount.getOff() + 1);
                        else {
                            // Any nonzero status, negative included, counts as running; only
                            // exactly 0 counts as stopped.
                            if (itemViewModel.deviceWorkStatus.get() != 0)
                                deviceCount.setRun(deviceCount.getRun() + 1);
                            else
                                deviceCount.setStop(deviceCount.getStop() + 1);
                        }
                    }
                }

                //通知 刷新计数
                Messenger.getDefault().send(deviceCount,"TOKEN_DEVICE_OFFLINE_COUNT");
                // The same updated object goes out under all three tokens, so each listener gets
                // every total, not just its own.
                Messenger.getDefault().send(deviceCount,"TOKEN_DEVICE_RUNNING_COUNT");
                Messenger.getDefault().send(deviceCount,"TOKEN_DEVICE_STOPPED_COUNT");
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uc.refreshEvent.observe(this, refresh -> {
            // Both indicators are finished whatever value the event carries, so one event ends
            // either a pull or a load-more.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });

    }

    public void setItemList(ArrayList<BleDevice> bleDevices) {
        canRefresh = false;
        this.bleDevices = bleDevices;
    }

    public void setItemNetList(ArrayList<DeviceListResponse.ResultsBean> infoNetList) {
        canRefresh = false;
        this.infoNetList = infoNetList;
    }

    public void setDeviceType(int deviceType) {
        canRefresh = false;
        this.deviceType = deviceType;
    }

    /**
     * If the view model already exists, the list is filtered again at once with the stored inputs.
     * Before that, the value is only kept for initData.
     */
    public void setDeviceFilter(String deviceFilter) {
        canRefresh = false;
        this.deviceFilter = deviceFilter;
        if (viewModel != null) {
            viewModel.filterDevice(bleDevices,infoNetList,deviceType,deviceFilter);
        }
    }

    /**
     * Collects the BLE device of each DeviceInfoFmVM item in list order. It can contain nulls,
     * since items may have no device, as the offline count above shows.
     */
    public ArrayList<BleDevice> getItemList() {
        ArrayList<BleDevice> list = new ArrayList<>();
        ObservableList<MultiItemViewModel> deviceList = viewModel.deviceList;
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getItemType() == "DeviceInfoFmVM"){
                list.add(((DeviceInfoFmVM)deviceList.get(i)).bleDevice.get());
            }
        }
        return list;
    }

    /**
     * Same walk as getItemList, but collects each item's network info, which may also be null.
     */
    public ArrayList<DeviceListResponse.ResultsBean> getItemNetList() {
        ArrayList<DeviceListResponse.ResultsBean> list = new ArrayList<>();
        ObservableList<MultiItemViewModel> deviceList = viewModel.deviceList;
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getItemType() == "DeviceInfoFmVM"){
                list.add(((DeviceInfoFmVM)deviceList.get(i)).netInfo.get());
            }
        }
        return list;
    }


    /**
     * 使用rxpermission申请位置权限，获得后自动刷新列表
     */
    private final void requestBlePermissions() {
        // The fragment is the permission host here, while the refresh listener uses the activity.
        com.tbruyelle.rxpermissions2.RxPermissions rx = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rx.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean){
                            ToastUtils.showShort("\u83b7\u53d6\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u65e0\u6cd5\u626b\u7801\u9644\u8fd1\u8bbe\u5907");
                        }else {
                            // Granting location starts the first refresh. On API 31 and above,
                            // that refresh then asks for the Bluetooth permissions as well.
                            binding.refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerRefresh != null) {
            // A cancelled Timer cannot schedule again; setting it to null makes a second onDestroy
            // skip the cancel.
            timerRefresh.cancel();
            timerRefresh = null;
        }

    }


}
