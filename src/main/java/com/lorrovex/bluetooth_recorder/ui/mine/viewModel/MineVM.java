/*
 * Backs the "mine" screen. It holds the login response read from AppApplication when the view
 * model is built, so later changes to that static are not seen unless the field is set again. Its
 * click commands either open screens directly through the base view model or raise one-shot events
 * in uc for the observing view to handle. doLogout sends the session id to the repository, and
 * every outcome, success, server failure or error, ends in logoutSuccessEvent.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.LogoutRequest;
import com.lorrovex.bluetooth_recorder.entity.response.LoginResponse;
import com.lorrovex.bluetooth_recorder.entity.response.LogoutResponse;
import com.lorrovex.bluetooth_recorder.ui.mine.view.AboutActivity;
import com.lorrovex.bluetooth_recorder.ui.mine.view.device.DeviceManagerActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Description: 我的
 */
public class MineVM extends BaseViewModel<RmRepository> {
    //登录信息
    public ObservableField<LoginResponse> loginResponse = new ObservableField<>(AppApplication.mLoginResponse);
    //UI操作监听
    public UIChangeObservable uc = new UIChangeObservable();

    public MineVM(@NonNull Application application, RmRepository repository) {
        super(application, repository);
    }

    //分享点击事件
    public BindingCommand shareClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The share click only signals; the observing view decides what sharing does.
            uc.shareEvent.call();
        }
    });
    //设备管理点击事件
    public BindingCommand deviceClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Device management is opened directly from the view model, without a view-side event.
            startActivity(DeviceManagerActivity.class);
        }
    });
    //关于点击事件
    public BindingCommand mineClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);
        }
    });

    //退出登录的点击事件
    public BindingCommand logoutClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // This only raises logoutEvent, so no request is made until something calls doLogout.
            uc.logoutEvent.call();
        }
    });

    /**
     * 软件版本点击
     */
    public BindingCommand versionClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.versionEvent.call();
        }
    });


    //退出登录
    public void doLogout() {
        // AppApplication.mLoginResponse must be non-null here, or getSessid throws before any
        // request is built.
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setSessid(AppApplication.mLoginResponse.getSessid());
        // The first doOnSubscribe hands the subscription to the view model, which accepts it as a
        // Consumer<Disposable>; the second shows the progress dialog when the request starts.
        model.logout(logoutRequest)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<LogoutResponse>() {
                    @Override
                    public void onNext(LogoutResponse logoutResponse) {
                        LogUtils.e(logoutResponse.toString());
                        // The success and failure branches both raise logoutSuccessEvent, so the
                        // app logs out locally even when the server refuses; failure also shows
                        // the server's message.
                        if (logoutResponse.isSuccess()) {
                            uc.logoutSuccessEvent.call();
                        } else {
                            ToastUtils.showShort(logoutResponse.getError().getMsg());
                            uc.logoutSuccessEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error still counts as logged out. The dialog is
                        // closed here because onComplete does not run after onError.
                        uc.logoutSuccessEvent.call();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        // After onNext, the dialog is closed here.
                        dismissDialog();
                    }
                });
    }

    /**
     * SingleLiveEvent fires once for each call(), so the view reacts once per click and does not
     * react again on re-subscription.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> logoutEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> logoutSuccessEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> versionEvent = new SingleLiveEvent<>();
    }
}
