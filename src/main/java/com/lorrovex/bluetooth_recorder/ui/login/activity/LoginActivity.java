/*
 * Login screen: it logs the display metrics, requests the internet permission, starts an app
 * version check and reacts to the login view model's events. The view model comes from the app
 * factory. The password switch event toggles masking of the password field, and the
 * forgot-password and register events each open a dialog with a hint message.
 */
package com.lorrovex.bluetooth_recorder.ui.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityLoginBinding;
import com.lorrovex.bluetooth_recorder.network.VersionManager;
import com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM;
import com.lorrovex.bluetooth_recorder.view.dialog.QrCodeDialog;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginVM> {





    @Override
    public int initContentView(Bundle savedInstanceState) {
        // getRealMetrics measures the full display, including system bars, and the values are only
        // written to the log.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        LogUtils.e("width = "+dm.xdpi + " height = "+dm.ydpi);
        LogUtils.e("屏幕宽度（像素）= " + dm.widthPixels);
        LogUtils.e("屏幕高度（像素）= " + dm.heightPixels);
        LogUtils.e("屏幕密度 = " + dm.density);
        LogUtils.e("屏幕密度DPI = " + dm.densityDpi);

        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginVM initViewModel() {
        // LoginVM is created by AppViewModelFactory, and ViewModelProviders returns the same
        // instance for as long as this activity's scope lives.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(LoginVM.class);
    }


    /**
     * Two-second double-press rule: the first press stamps the time and shows a toast, and a
     * second press within 2000 ms exits.
     */
    private long lastBackPressTime = System.currentTimeMillis();
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The cast needs the title's parent to be a ConstraintLayout; the top margin is only
        // logged.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
        LogUtils.e("layoutParams.topMargin = "+layoutParams.topMargin);
        // From Android 8.0 installing packages needs a per-app grant, so the version check runs
        // there only when canRequestPackageInstalls is true. On older versions it always runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall){
                VersionManager.get().getBuilder(this,null).executeMission(this);
            }
        } else {
            VersionManager.get().getBuilder(this,null).executeMission(this);
        }

    }

    @Override
    public void initParam() {
        super.initParam();
        requestPermissions();
        setUseDartStatusBar(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.pSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True means visible: the text is shown plain through
                // HideReturnsTransformationMethod with the show_psw icon, and false masks it
                // again.
                if(viewModel.pSwitchEvent.getValue()) {
                    binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw);
                    binding.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw_press);
                    binding.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });


        viewModel.forgetPwdEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A new dialog is built on every event, using the forgot-password hint text.
                QrCodeDialog qrCodeDialog = new QrCodeDialog(LoginActivity.this,R.style.DialogStyle);
                qrCodeDialog.setMessageStr(getString(R.string.忘记密码提示));
                qrCodeDialog.show();
            }
        });

        viewModel.registerEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Same dialog as for a forgotten password, but with the registration hint text.
                QrCodeDialog qrCodeDialog = new QrCodeDialog(LoginActivity.this,R.style.DialogStyle);
                qrCodeDialog.setMessageStr(getString(R.string.注册提示));
                qrCodeDialog.show();
            }
        });
    }


    @SuppressLint("CheckResult")
    private void requestPermissions(){
        new RxPermissions(this)
                .request(Manifest.permission.INTERNET)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A refusal only shows a toast; nothing else on this screen changes.
                        if (!aBoolean){
                            ToastUtils.showShort("获取权限被拒绝,将无法联网");
                        }
                    }
                });
    }




}
