/*
 * View model behind the QR scan screen. It turns the select and confirm clicks into one-shot
 * events for the view to observe, and registers a scanned device with the server. addDevice sends
 * the device id and MAC id with the current session, shows a progress dialog while the call runs
 * and reports the server's answer as a toast.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel.scan;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.AddDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.AddDeviceResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ScanQRCodeVM extends BaseViewModel<RmRepository> {

    public ScanQRCodeVM(@NonNull Application application, RmRepository model) {
        super(application, model);
    }

    /**
     * Events the view subscribes to; each click fires one event with no payload.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand selectOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.selectEvent.call();
        }
    });

    public BindingCommand okOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.okEvent.call();
        }
    });



    public static class UIChangeObservable{
        public SingleLiveEvent<Void> selectEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> okEvent = new SingleLiveEvent<>();
    }


    /**
     * Needs a finished login, since the session id is read from AppApplication.mLoginResponse
     * while the request is built.
     */
    public void addDevice(String deviceId,String deviceDeviceMacId){
        // The scheduler transformer moves the call to a background thread and delivers results on
        // the main thread. The view model itself receives the Disposable, which ties the
        // subscription to it, and then the dialog opens.
        model.addDevice(new AddDeviceRequest(AppApplication.mLoginResponse.getSessid(),deviceId,deviceDeviceMacId))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(ScanQRCodeVM.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<AddDeviceResponse>() {
                    @Override
                    public void onNext(AddDeviceResponse addDeviceResponse) {
                        LogUtils.e(addDeviceResponse.toString());
                        // On a failed answer the toast shows the error message the server sent
                        // back.
                        if (addDeviceResponse.isSuccess()){
                            ToastUtils.showShort("添加成功");
                        }else {
                            ToastUtils.showShort(addDeviceResponse.getError().getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors are only logged, with no toast. The dialog is
                        // closed here and in onComplete, so it does not stay open after either
                        // ending.
                        LogUtils.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


}
