/*
 * Shows a filtered device list. It reads a device type and two parcelable item lists from the
 * intent and passes the lists to the "deviceList" fragment. It then maps the type code to an
 * app-bar title and a fragment device type. After that, every filter string the view model emits
 * is passed to the same fragment through setDeviceFilter.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceListBinding;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListVM;

import java.util.ArrayList;

public class DeviceListActivity extends BaseActivity<ActivityDeviceListBinding, DeviceListVM> {

    public static final String DEVICE_INFO = "DEVICE_INFO";
    public static final String DEVICE_NET_INFO = "DEVICE_NET_INFO";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";
    /**
     * Intent-level codes that initData maps to fragment types: ALL→3, RUNNING→1, STOPPED→0,
     * OFFLINE→2.
     */
    public static final int DEVICE_ALL = 100;
    public static final int DEVICE_RUNNING = 101;
    public static final int DEVICE_STOPPED = 102;
    public static final int DEVICE_OFFLINE = 103;


    private DeviceListFragment deviceListFragment ;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_list;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        setUseDartStatusBar(true);
        // The default 0 matches no case, so a missing extra leaves the title and the fragment's
        // device type unchanged.
        int deviceType = getIntent().getIntExtra(DEVICE_TYPE,0);

        ArrayList deviceInfoViewEntities = getIntent().getParcelableArrayListExtra(DEVICE_INFO);
        ArrayList deviceNetInfoViewEntities = getIntent().getParcelableArrayListExtra(DEVICE_NET_INFO);

        // The fragment must exist in the layout under this tag; its item lists are set before the
        // device type.
        deviceListFragment = (DeviceListFragment) getSupportFragmentManager().findFragmentByTag("deviceList");
        deviceListFragment.setItemList(deviceInfoViewEntities);
        deviceListFragment.setItemNetList(deviceNetInfoViewEntities);

        switch (deviceType) {
            case DEVICE_ALL:
                binding.appBar.setAppBarTitle("扫描列表");
                deviceListFragment.setDeviceType(3);
                break;
            case DEVICE_RUNNING:
                binding.appBar.setAppBarTitle(getResources().getString(R.string.运行));
                deviceListFragment.setDeviceType(1);
                break;
            case DEVICE_STOPPED:
                binding.appBar.setAppBarTitle(getResources().getString(R.string.停止));
                deviceListFragment.setDeviceType(0);
                break;
            case DEVICE_OFFLINE:
                binding.appBar.setAppBarTitle(getResources().getString(R.string.离线));
                deviceListFragment.setDeviceType(2);
                break;
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each filter string the view model emits is passed straight to the fragment's
        // setDeviceFilter.
        viewModel.filterEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                deviceListFragment.setDeviceFilter(s);
            }
        });
    }
}
