/*
 * Forwards the device screen's search text: searchCommand receives it from a binding and
 * republishes it on filterEvent for the observer.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DeviceListVM extends BaseViewModel<RmRepository> {
    /**
     * Each search emits once, so the observer gets the text one time per call.
     */
    public SingleLiveEvent<String> filterEvent = new SingleLiveEvent<>();

    public DeviceListVM(@NonNull Application application) {
        super(application);
    }

    public DeviceListVM(@NonNull Application application, RmRepository model) {
        super(application, model);
    }

    public BindingCommand<String> searchCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String filter) {
            // setValue delivers the text at once and must run on the main thread.
            filterEvent.setValue(filter);
        }
    });



}
