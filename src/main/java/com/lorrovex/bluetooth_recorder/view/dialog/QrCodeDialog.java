package com.lorrovex.bluetooth_recorder.view.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lorrovex.bluetooth_recorder.base.BaseDialog;
import com.lorrovex.bluetooth_recorder.databinding.DialogQrCodeBinding;

/**
 * The customer-service QR code under a hint (how to register or reset a password). The hint may be
 * set before show(); it is put on the view when the dialog is created.
 */
public class QrCodeDialog extends BaseDialog {

    private DialogQrCodeBinding dialogBinding;

    private String messageStr;

    public QrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogBinding = DialogQrCodeBinding.inflate(getLayoutInflater());
        setContentView(dialogBinding.getRoot());
        // Shows a hint set before show(); if none was set, messageStr is null and the text is
        // empty.
        dialogBinding.hintTextDialogQrCode.setText(messageStr);
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
        // Before onCreate the text is only stored; after it, the text also appears at once.
        if (dialogBinding != null) {
            dialogBinding.hintTextDialogQrCode.setText(messageStr);
        }
    }
}
