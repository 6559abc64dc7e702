/*
 * Summary row of the device list that shows how many devices are stopped. The constructor tags the
 * item with TYPE so DeviceVM's item binding picks the stopped row layout. It also registers a
 * Messenger listener on the parent DeviceVM that copies the stop count of each DeviceCount message
 * into count. Clicking the row writes DEVICE_STOPPED into the parent's filterEvent for the
 * observing view to act on.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import androidx.databinding.ObservableField;

import com.lorrovex.bluetooth_recorder.ui.device.model.DeviceCount;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceListActivity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class DeviceStoppedVM extends MultiItemViewModel<DeviceVM> {
    public static final String TYPE = "DeviceStoppedVM";
    public static final String TOKEN_DEVICE_STOPPED_COUNT = "TOKEN_DEVICE_STOPPED_COUNT";
    /**
     * Shows 0 until the first DeviceCount message arrives on TOKEN_DEVICE_STOPPED_COUNT.
     */
    public ObservableField<Integer> count = new ObservableField<>(0);

    public DeviceStoppedVM(DeviceVM viewModel) {
        super(viewModel);
        multiItemType(TYPE);

        //参数：是谁注册的，注册名称，获取的参数，回调函数
        Messenger.getDefault().register(viewModel, TOKEN_DEVICE_STOPPED_COUNT, DeviceCount.class, new BindingConsumer<DeviceCount>() {
            @Override
            public void call(DeviceCount deviceCount) {
                count.set(deviceCount.getStop());
            }
        });
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击停止设备，通知筛选停止设备
            viewModel.filterEvent.setValue(DeviceListActivity.DEVICE_STOPPED);
        }
    });
}
