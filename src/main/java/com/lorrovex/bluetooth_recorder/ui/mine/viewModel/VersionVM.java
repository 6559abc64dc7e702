/*
 * Backs the version-info screen with a login response read from AppApplication when the view model
 * is built. Its only action, okClick, raises uc.okEvent, and the observing view decides what OK
 * does.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.response.LoginResponse;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Description: 版本信息
 */
public class VersionVM extends BaseViewModel<RmRepository> {
    //登录信息
    public ObservableField<LoginResponse> loginResponse = new ObservableField<>(AppApplication.mLoginResponse);
    //UI操作监听
    public UIChangeObservable uc = new UIChangeObservable();

    public VersionVM(@NonNull Application application, RmRepository repository) {
        super(application, repository);
    }
    //确定点击事件
    public BindingCommand okClick =  new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The OK click only signals; closing or navigating is up to the observer of okEvent.
            uc.okEvent.call();
        }
    });

    /**
     * Holds the one-shot event the view observes, so each OK click is delivered once.
     */
    public static class UIChangeObservable {
        //点击确定监听
        public SingleLiveEvent<Void> okEvent = new SingleLiveEvent<>();
    }
}
