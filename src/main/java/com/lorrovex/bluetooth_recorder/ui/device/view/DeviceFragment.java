/*
 * Hosts the device list child fragment and reacts to two view-model events. A scan event asks for
 * the camera permission, then opens ScanQRCodeActivity if it is granted or shows a short toast if
 * it is refused. A filter event starts DeviceListActivity with the chosen device type and both of
 * the child fragment's item lists. The child is looked up in initData, so it must be found there
 * before any filter event is handled.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.databinding.FragmentDeviceBinding;
import com.lorrovex.bluetooth_recorder.ui.device.view.scan.ScanQRCodeActivity;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceVM;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DeviceFragment extends BaseFragment<FragmentDeviceBinding, DeviceVM> {

    private DeviceListFragment deviceListFragment;

    @Override
    public void initData() {
        super.initData();
        // Looked up by the tag "deviceList" in the child fragment manager; the result is null if
        // no child with that tag was added.
        deviceListFragment = (DeviceListFragment) getChildFragmentManager().findFragmentByTag("deviceList");
    }




    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.scanEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A new RxPermissions is built for each scan event. Camera access is required
                // before the scanner opens.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The Boolean is true only when the camera permission is granted.
                                if (aBoolean) {
                                    startActivity(ScanQRCodeActivity.class);
                                } else {
                                    ToastUtils.showShort("获取权限被拒绝，无法扫码");
                                }
                            }
                        });
            }
        });

        viewModel.filterEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer deviceType) {
                Bundle bundle = new Bundle();
                // These keys are the ones DeviceListActivity reads in its initData. The type value
                // is passed through unchanged, so it should be one of its DEVICE_* codes.
                bundle.putInt(DeviceListActivity.DEVICE_TYPE,deviceType);
                bundle.putParcelableArrayList(DeviceListActivity.DEVICE_INFO,deviceListFragment.getItemList());
                bundle.putParcelableArrayList(DeviceListActivity.DEVICE_NET_INFO,deviceListFragment.getItemNetList());
                viewModel.startActivity(DeviceListActivity.class,bundle);
            }
        });


    }





    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
