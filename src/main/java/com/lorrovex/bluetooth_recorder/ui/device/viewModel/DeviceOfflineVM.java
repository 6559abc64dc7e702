/*
 * Summary row of the device list that shows how many devices are offline. The constructor tags the
 * item with TYPE, which DeviceVM's item binding maps to the offline row layout. It also registers
 * a Messenger listener, keyed to the parent DeviceVM, that copies the off count of each
 * DeviceCount message into count. Clicking the row writes DEVICE_OFFLINE into the parent's
 * filterEvent, so the view observing it can filter the list.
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

public class DeviceOfflineVM extends MultiItemViewModel<DeviceVM> {
    public static final String TYPE = "DeviceOfflineVM";
    public static final String TOKEN_DEVICE_OFFLINE_COUNT = "TOKEN_DEVICE_OFFLINE_COUNT";
    /**
     * Shows 0 until the first DeviceCount message arrives on TOKEN_DEVICE_OFFLINE_COUNT.
     */
    public ObservableField<Integer> count = new ObservableField<>(0);

    public DeviceOfflineVM(DeviceVM viewModel) {
        super(viewModel);
        multiItemType(TYPE);

        //参数：是谁注册的，注册名称，获取的参数，回调函数
        Messenger.getDefault().register(viewModel, TOKEN_DEVICE_OFFLINE_COUNT, DeviceCount.class, new BindingConsumer<DeviceCount>() {
            @Override
            public void call(DeviceCount deviceCount) {
                count.set(deviceCount.getOff());
            }
        });
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击离线设备，通知筛选离线设备
            viewModel.filterEvent.setValue(DeviceListActivity.DEVICE_OFFLINE);
        }
    });
}
