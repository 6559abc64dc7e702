/*
 * Backs the device management screen with two click commands that only fire one-shot UI events.
 * Selecting fires selectEvent and confirming fires okEvent, and the view observing uc acts on
 * them. No repository call is made here, and the constructor passes only the application to the
 * base class.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device;

import android.app.Application;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 设备管理
 */
public class DeviceManagerVM extends BaseViewModel<RmRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    public DeviceManagerVM(Application application) {
        super(application);
    }

    public static class UIChangeObservable {
        public SingleLiveEvent<Void> selectEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> okEvent = new SingleLiveEvent<>();
    }

    public BindingCommand selectOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectEvent.call();
        }
    });

    public BindingCommand okOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.okEvent.call();
        }
    });
}
