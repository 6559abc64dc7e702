/*
 * Bare view model for the home screen; it adds no state or commands beyond what BaseViewModel
 * provides.
 */
package com.lorrovex.bluetooth_recorder.ui.home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HomeVM extends BaseViewModel<RmRepository> {
    public HomeVM(@NonNull Application application) {
        super(application);
    }

}
