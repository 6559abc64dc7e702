/*
 * View model for the About screen, with no fields or commands of its own beyond BaseViewModel
 * typed on RmRepository.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrovex.bluetooth_recorder.data.RmRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AboutVM extends BaseViewModel<RmRepository> {
    public AboutVM(@NonNull Application application) {
        super(application);
    }
}
