/*
 * View model with one command: menusOnClickCommand fires uc.menuEvent so the observing view can
 * react to the menu click. uc is an instance of DeviceDetailVM's UIChangeObservable, so the view
 * observes that type's menuEvent.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class HistoryVM extends BaseViewModel<RmRepository> {
    public HistoryVM(Application application) {
        super(application);
    }

    public DeviceDetailVM.UIChangeObservable uc = new DeviceDetailVM.UIChangeObservable();
    public BindingCommand menusOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.menuEvent.call();
        }
    });

    /**
     * Holds a single menuEvent, a single-shot event that carries no value.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<Void> menuEvent = new SingleLiveEvent<>();
    }
}
