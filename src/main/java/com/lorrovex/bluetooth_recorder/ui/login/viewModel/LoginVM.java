/*
 * Holds the login screen's state and actions: username and password fields bound two-way to the
 * layout, pre-filled in the constructor from values the repository saved earlier. The toggle,
 * register and forgot-password commands only fire one-shot events for the view to handle. The
 * login command checks the input and sends a Base64-encoded request through the repository while a
 * progress dialog is shown. On success it stores the response app-wide, saves the credentials,
 * opens the home screen and closes this one.
 */
package com.lorrovex.bluetooth_recorder.ui.login.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.LoginRequest;
import com.lorrovex.bluetooth_recorder.entity.response.LoginResponse;
import com.lorrovex.bluetooth_recorder.ui.home.view.HomeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginVM extends BaseViewModel<RmRepository> {

    public ObservableField<String> userName = new ObservableField<>("");

    public ObservableField<String> passWord = new ObservableField<>("");

    public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> registerEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> forgetPwdEvent = new SingleLiveEvent<>();

    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The first press finds no value yet and sets true; each later press flips the stored
            // flag, so the view can show or hide the password.
            pSwitchEvent.setValue(pSwitchEvent.getValue() == null ? true : !pSwitchEvent.getValue());
        }
    });

    public BindingCommand registerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            registerEvent.call();
        }
    });

    public BindingCommand forgetPwdCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            forgetPwdEvent.call();
        }
    });

    public BindingCommand loginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each empty check shows a toast and returns before any request is made; the password
            // check uses TextUtils.isEmpty, so a null password also stops here.
            if (userName.get().length() == 0) {
                ToastUtils.showShort("请先输入用户名");
                return;
            }

            if (TextUtils.isEmpty(passWord.get())) {
                ToastUtils.showShort("请先输入密码");
                return;
            }

            // Both values are trimmed and then Base64-encoded with NO_WRAP, which adds no line
            // breaks; for example, "ab" is sent as "YWI=".
            model.
                    login(new LoginRequest(
                            Base64.encodeToString(userName.get().trim().getBytes(), Base64.NO_WRAP),
                            Base64.encodeToString(passWord.get().trim().getBytes(), Base64.NO_WRAP)
                    ))
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .doOnSubscribe(LoginVM.this)//添加订阅
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The dialog opens when the request is subscribed, and onError or
                            // onComplete closes it.
                            showDialog();
                        }
                    })
                    .subscribe(new DisposableObserver<LoginResponse>() {
                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            LogUtils.e(loginResponse.toString());
                            // The response is kept in a static application field for later
                            // screens; the saved credentials are the raw field values, not the
                            // trimmed ones that were sent.
                            if (loginResponse.isSuccess()) {
                                AppApplication.mLoginResponse = loginResponse;
                                model.saveUserName(userName.get());
                                model.savePassword(passWord.get());
                                startActivity(HomeActivity.class);
                                finish();
                            } else {
                                // A rejected login only shows the server's message and stays on
                                // this screen; onComplete still closes the dialog.
                                ToastUtils.showShort(loginResponse.getError().getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged and the dialog closed, so the user gets no
                            // message.
                            LogUtils.e(e.getMessage());
                            dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    });

    /**
     * Fields are filled from the repository here, so a returning user sees their last saved
     * credentials already entered.
     */
    public LoginVM(@NonNull Application application, RmRepository repository) {
        super(application, repository);
        userName.set(model.getUserName());
        passWord.set(model.getPassword());
    }

}
