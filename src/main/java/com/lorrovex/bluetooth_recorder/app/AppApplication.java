/*
 * Sets up the app process: on start it tracks activities, configures logging and the crash screen,
 * and installs a global RxJava hook that wraps every Observable subscriber in
 * ObservableSubscribeHooker. The hooker turns a BaseResponse that is not successful into an
 * ExceptionsManager.ErrRequest thrown from onNext. It also replaces network errors with
 * ExceptionsManager types before they reach the real observer. Toasts are posted through
 * mainHandler so they run on the main thread whatever thread the stream uses. An HTTP status equal
 * to RxResultCode.ERR_CODE_NOT_LOGIN sends the user back to LoginActivity through reLogin.
 */
package com.lorrovex.bluetooth_recorder.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.data.source.http.ExceptionsManager;
import com.lorrovex.bluetooth_recorder.data.source.http.RxResultCode;
import com.lorrovex.bluetooth_recorder.entity.response.BaseResponse;
import com.lorrovex.bluetooth_recorder.entity.response.LoginResponse;
import com.lorrovex.bluetooth_recorder.ui.login.activity.LoginActivity;
import com.lorrovex.bluetooth_recorder.utils.ActivityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import retrofit2.adapter.rxjava2.HttpException;

public class AppApplication extends BaseApplication {

    private Handler mainHandler;


    public static LoginResponse mLoginResponse;

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper so the hooker's toast and re-login runnables run on the UI
        // thread even when the stream calls back on a worker thread.
        mainHandler = new Handler(getMainLooper());
        // Registered in onCreate, before any activity exists, so the tracker sees every activity
        // that reLogin later closes through ActivityUtils.onExit.
        registerActivityLifecycleCallbacks(ActivityUtils.TRACKER);

        KLog.init(false);
        initCrash();

        //rxjava 全局异常处理
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> new ObservableSubscribeHooker<>(observer));
    }

    /**
     * 初始化全局捕获异常
     */
    private void initCrash() {
        // Errors are caught silently in the background; the error screen shows details and a
        // restart button and restarts into LoginActivity. A minimum gap of 2000 ms is set between
        // handled crashes.
        CaocConfig.Builder.create()
                //背景模式
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                // 是否启动全局异常捕获
                .enabled(true)
                // 是否显示错误详细信息
                .showErrorDetails(true)
                // 是否显示重启按钮
                .showRestartButton(true)
                // 是否跟踪Activity
                .trackActivities(true)
                // 崩溃的间隔时间(毫秒)
                .minTimeBetweenCrashesMs(2000)
                // 错误图标
                .errorDrawable(R.mipmap.ic_launcher)
                // 重新启动后的activity
                .restartActivity(LoginActivity.class)
                .apply();
    }

    /**
     * Logs the message, opens LoginActivity, then calls ActivityUtils.onExit.
     * FLAG_ACTIVITY_NEW_TASK is required because onError calls this with the application context,
     * which is not an activity.
     */
    public static void reLogin(Context context, String msg) {
        LogUtils.e(msg);
        Intent intent=new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.onExit();
    }

    /**
     * Non-static so it can reach the outer mainHandler and getApplicationContext; every callback
     * forwards to the wrapped observer, and only onNext and onError add behaviour.
     */
    class ObservableSubscribeHooker<T> implements io.reactivex.Observer<T> {

        private io.reactivex.Observer<T> actual;

        public ObservableSubscribeHooker(io.reactivex.Observer<T> actual) {
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            actual.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            // Runs first so a failed response throws before the value is forwarded; in that case
            // actual.onNext is never called with it.
            hookOnNext(t);
            actual.onNext(t);
        }

        private void hookOnNext(T t) {
            if (t instanceof BaseResponse) {
                BaseResponse response = ((BaseResponse) t);
                if (!response.isSuccess()) {
                    // Falls back to an empty string when the error object is null or its message
                    // is empty; the same text feeds both the toast and the exception.
                    final String errMsg = (response.getError() != null && MyUtils.isNotEmptyString(response.getError().getMsg())) ? response.getError().getMsg() : "";
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(errMsg);
                        }
                    });
                    throw new ExceptionsManager.ErrRequest(errMsg);
                }
            }
        }

        /**
         * The IOException branch must stay after ConnectException and SocketTimeoutException,
         * which are IOException subclasses and would otherwise get the generic message.
         * actual.onError is called at once and does not wait for the posted toast.
         */
        @Override
        public void onError(final Throwable e) {
            if (e instanceof ConnectException) {
                LogUtils.e("Connect failed: ", e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("无法连接到服务器");
                    }
                });
                actual.onError(new ExceptionsManager.Offline());
            } else if (e instanceof SocketTimeoutException) {
                LogUtils.e("Time out ", e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("连接超时");

                    }
                });
                actual.onError(new ExceptionsManager.TimeOut());
            } else if (e instanceof HttpException) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status code is checked on the main thread: the not-logged-in code
                        // triggers reLogin, 404 gets a server-error prefix, and any other code
                        // shows the exception message as is.
                        if (((HttpException) e).code() == RxResultCode.ERR_CODE_NOT_LOGIN) {
                            reLogin(getApplicationContext(), "登录失效，请重新登录");
                        } else if (((HttpException) e).code() == 404) {
                            ToastUtils.showShort("服务器异常：" + e.getMessage());
                        } else {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
                actual.onError(new ExceptionsManager.HttpException(e.toString()));
            } else if (e instanceof IOException) {
                LogUtils.e("IOException ", e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("无法连接到服务器");
                    }
                });
                actual.onError(new ExceptionsManager.IoException());
            } else {
                // Errors of any other type reach the observer unchanged and show no toast.
                actual.onError(e);
            }
        }


        @Override
        public void onComplete() {
            actual.onComplete();
        }
    }


}
