/*
 * Shows the "Mine" tab and turns its view model's events into UI actions. The share event opens a
 * picker and saves the chosen text as the share format. The logout event asks the view model to
 * log out, and its success event shows a hint dialog whose OK button sends the user back to login.
 * The version event opens VersionActivity; on Android 8.0 and later it first makes sure the app
 * may install packages, sending the user to the system settings if not. Settings returns through
 * onActivityResult.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.app.AppViewModelFactory;
import com.lorrovex.bluetooth_recorder.databinding.FragmentMineBinding;
import com.lorrovex.bluetooth_recorder.entity.Constants;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.MineVM;
import com.lorrovex.bluetooth_recorder.utils.PickerManager;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineVM> {

    /**
     * Request code that links the settings launch in toInstallPermissionSettingIntent to the check
     * in onActivityResult.
     */
    private static final int INSTALL_PERMISS_CODE = 100;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MineVM initViewModel() {
        // The view model comes from the app's factory and is scoped to this fragment, not to its
        // activity.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MineVM.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Shows the share format saved by an earlier pick.
        binding.shareText.setText(SPUtils.getInstance().getString(Constants.SHARE_FORMAT));
        viewModel.uc.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The picker lists the entries of the R.array.分享选项 array; the callback saves the
                // chosen text, not its position, so the line above can show it when the fragment
                // loads again.
                new PickerManager(getActivity(), getContext()).showPicker(getContext().getResources().getString(R.string.share_set), getContext().getResources().getStringArray(R.array.分享选项), (position, picker) -> {
                    SPUtils.getInstance().put(Constants.SHARE_FORMAT, picker);
                    binding.shareText.setText(picker);
                });
            }
        });

        viewModel.uc.logoutEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Logout takes a round trip: the view fires logoutEvent, the view model performs
                // the logout, and it reports back through logoutSuccessEvent.
                viewModel.doLogout();
            }
        });

        viewModel.uc.logoutSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The OK button first dismisses the dialog, then calls reLogin with an empty
                // string.
                HintDialog hintDialog = new HintDialog(getContext());
                hintDialog.show();
                hintDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        AppApplication.reLogin(getContext(), "");
                    }
                });
            }
        });

        viewModel.uc.versionEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // canRequestPackageInstalls exists only from API 26 (O); older versions have no
                // per-app install permission, so they open the version screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean canInstall = getContext().getPackageManager().canRequestPackageInstalls();
                    if (!canInstall) {
                        // The only way out of this alert is its confirm button, which leads to the
                        // system settings page.
                        showAlert(getContext(), "更新权限", "需要打开允许安装应用权限，请去设置中开启此权限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                toInstallPermissionSettingIntent();
                            }
                        });
                    } else {
                        getContext().startActivity(new Intent(getContext(), VersionActivity.class));
                    }
                } else {
                    getContext().startActivity(new Intent(getContext(), VersionActivity.class));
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
        // The package: URI makes the unknown-sources settings screen open on this app's own entry.
        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the version screen only when settings reports RESULT_OK for this request code; the
        // install permission is not checked again here.
        if (resultCode == Activity.RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            getContext().startActivity(new Intent(getContext(), VersionActivity.class));
        }
    }
}
