/*
 * Device configuration screen. It shows the serial number from the static 0x0000 info in
 * DeviceDetailVM when present, asks its view model to load the current parameters and caps the
 * length of six input fields. Both the system back key and the app bar's left button open a
 * confirm dialog, and the screen closes only on "yes". A disconnect token from elsewhere closes it
 * at once.
 */
package com.lorrovex.bluetooth_recorder.ui.device.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseActivity;
import com.lorrovex.bluetooth_recorder.databinding.ActivityDeviceParamBinding;
import com.lorrovex.bluetooth_recorder.ui.device.model.CharLengthFilter;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceParamVM;
import com.lorrovex.bluetooth_recorder.view.dialog.HintDialog;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 说明：设备配置页面
 */
public class DeviceParamActivity extends BaseActivity<ActivityDeviceParamBinding, DeviceParamVM> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_param;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        setUseDartStatusBar(true);

        // The info is static and shared across screens; when it is null the serial field keeps its
        // layout value.
        if (DeviceDetailVM.device0x0000Info != null){
            binding.sn.setText(DeviceDetailVM.device0x0000Info.getSn());
        }
        // The current 0x3000 parameters are fetched through the view model.
        viewModel.getParamInfo();

        //输入框限制
        binding.nameEdit.setFilters(new InputFilter[]{new CharLengthFilter(10)});
        // The name field is capped at 10 and the five other fields at 40, using whatever unit
        // CharLengthFilter counts in.
        binding.companyEdit.setFilters(new InputFilter[]{new CharLengthFilter(40)});
        binding.productEdit.setFilters(new InputFilter[]{new CharLengthFilter(40)});
        binding.shelfEdit.setFilters(new InputFilter[]{new CharLengthFilter(40)});
        binding.waybillEdit.setFilters(new InputFilter[]{new CharLengthFilter(40)});
        binding.carEdit.setFilters(new InputFilter[]{new CharLengthFilter(40)});

        //标题栏左侧点击 按钮监听
        binding.appBar.setAppBarLeftClick(v -> showBackDialog());

        // Registered with the view model as the key. On this token the screen finishes and a short
        // toast is shown.
        Messenger.getDefault().register(viewModel, "TOKEN_DEVICEDETAILVM_DEVICE_DISCONNECT", new BindingAction() {
            @Override
            public void call() {
                finish();
                ToastUtils.showShort("\u8bbe\u5907\u8fde\u63a5\u65ad\u5f00~");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; only the dialog's OK button does.
        showBackDialog();
    }

    //点击App左上角返回按钮弹框提醒
    private void showBackDialog() {
        // A new dialog is built on each call. Its texts are set after show(), and cancel only
        // dismisses it.
        HintDialog hintDialog = new HintDialog(DeviceParamActivity.this);
        hintDialog.show();
        hintDialog.setInfoText(getResources().getString(R.string.config_no_save_hint));

        hintDialog.setCancelText(getResources().getString(R.string.no));
        hintDialog.setOkText(getResources().getString(R.string.yes));
        hintDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                // The screen closes without saving anything.
                finish();
            }
        });
    }



}
