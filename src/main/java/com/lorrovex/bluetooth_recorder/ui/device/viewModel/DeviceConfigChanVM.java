/*
 * One row of the channel list that DeviceConfigVM builds. It holds one channel's info in an
 * observable field for the row layout to bind, and on click it reports its own index back through
 * the parent's chanItemEvent.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import androidx.databinding.ObservableField;

import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x1000Info;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class DeviceConfigChanVM extends MultiItemViewModel<DeviceConfigVM> {

    public static final String TYPE = "DeviceConfigChanVM";

    public ObservableField<Device0x1000Info> device0x1000Info = new ObservableField<>();
    private int position;

    public DeviceConfigChanVM(DeviceConfigVM viewModel, int position, Device0x1000Info info) {
        super(viewModel);
        // The type string must equal TYPE so that the parent's item binding picks the channel row
        // layout for this row.
        multiItemType(TYPE);
        device0x1000Info.set(info);
        this.position = position;
    }

    /**
     * 点击事件
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.uc.chanItemEvent.setValue(position);
        }
    });

}
