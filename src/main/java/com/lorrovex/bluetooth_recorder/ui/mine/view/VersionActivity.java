/*
 * Runs the app update screen. On load it asks for storage permissions and, once they are granted,
 * shows either an update-pending state or an up-to-date state, based on VersionManager. The OK
 * event makes the same install-permission check as the Mine tab. When installs are allowed, it
 * shows the activity's dialog and passes that dialog to the VersionManager builder, which runs the
 * update task. When the user returns from the settings screen with RESULT_OK, the same task
 * starts.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lq.mytoolslibrary.utils.MyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityVersionBinding;
import com.lorrovex.bluetooth_recorder.network.VersionManager;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.VersionVM;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class VersionActivity extends BaseActivity<ActivityVersionBinding, VersionVM> {

    /**
     * Links the settings launch to onActivityResult in this activity.
     */
    private static final int INSTALL_PERMISS_CODE = 100;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_version;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public VersionVM initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(VersionVM.class);
    }

    @Override
    public void initData() {
        super.initData();

        // RxPermissions asks for both storage permissions together and emits a single Boolean,
        // which is true only if every permission was granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // On denial, a toast is shown and the status views keep whatever the layout
                // defines.
                if (!aBoolean) {
                    ToastUtils.showShort("用户拒绝授权，无法更新！");
                    return;
                }

                // When isNewVersion() returns false, the update-pending texts are shown; when it
                // returns true, the up-to-date texts are shown.
                boolean isUpdate = VersionManager.get().isNewVersion();
                if (!isUpdate) {
                    binding.statusImg.setImageResource(R.mipmap.img_status_upload);
                    binding.uploadText.setText("版本更新");
                    binding.uploadInfoText.setText(String.format("%s版本待更新", VersionManager.get().getNewVersion().substring(0, VersionManager.get().getNewVersion().length() - 2)));
                    binding.okBtn.setText("立即更新");
                } else {
                    binding.statusImg.setImageResource(R.mipmap.img_status_success);
                    binding.uploadText.setText("当前已是最新版本");
                    binding.uploadInfoText.setText(String.format("版本V %s", MyUtils.getAppVersion(VersionActivity.this)));
                    binding.okBtn.setText("确定");
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.okEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Same API 26 install-permission check as in the Mine tab.
                    boolean canInstall = getBaseContext().getPackageManager().canRequestPackageInstalls();
                    if (!canInstall) {
                        showAlert(VersionActivity.this, "更新权限", "需要打开允许安装应用权限，请去设置中开启此权限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                toInstallPermissionSettingIntent();
                            }
                        });
                    } else {
                        // The dialog is shown first, then handed to the builder along with the
                        // activity before the task runs.
                        showDialog();
                        VersionManager.get().getBuilder(VersionActivity.this, getDialog()).executeMission(VersionActivity.this);
                    }
                } else {
                    showDialog();
                    VersionManager.get().getBuilder(VersionActivity.this, getDialog()).executeMission(VersionActivity.this);
                }
            }
        });
    }

    /**
     * Builds an alert that back or outside taps cannot dismiss, with one confirm button that runs
     * the given listener.
     */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", onClickListener);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.create().show();
    }

    private void toInstallPermissionSettingIntent() {
        // The package: URI opens the unknown-sources settings on this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from settings starts the update task straight away, without checking the
        // install permission again.
        if (resultCode == Activity.RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            showDialog();
            VersionManager.get().getBuilder(this, getDialog()).executeMission(this);
        }
    }
}
