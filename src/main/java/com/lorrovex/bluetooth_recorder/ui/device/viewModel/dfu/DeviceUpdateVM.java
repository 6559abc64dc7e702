/*
 * View model for the device update screen, built on the shared repository. It exposes the device
 * info held by the device detail view model as an observable field that the layout can bind to.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel.dfu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.ui.device.model.Device0x0000Info;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class DeviceUpdateVM extends BaseViewModel<RmRepository> {



    /**
     * Static, so it is set once when the class is initialized and shared by every instance; it
     * holds whatever object DeviceDetailVM.device0x0000Info referred to at that moment.
     */
    public static ObservableField<Device0x0000Info> infoBean = new ObservableField<>(DeviceDetailVM.device0x0000Info);
    public DeviceUpdateVM(@NonNull Application application) {
        super(application);
    }

    public DeviceUpdateVM(@NonNull Application application, RmRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public static class UIChangeObservable {
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }




}
