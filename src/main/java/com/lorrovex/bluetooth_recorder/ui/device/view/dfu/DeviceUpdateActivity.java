/*
 * Hosts the device update screen by returning the activity_device_update layout and binding
 * DeviceUpdateVM to the layout's viewModel variable, and leaves all behavior to BaseActivity and
 * that view model.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view.dfu;

import android.os.Bundle;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceUpdateBinding;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.dfu.DeviceUpdateVM;

public class DeviceUpdateActivity extends BaseActivity<ActivityDeviceUpdateBinding, DeviceUpdateVM> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_update;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
