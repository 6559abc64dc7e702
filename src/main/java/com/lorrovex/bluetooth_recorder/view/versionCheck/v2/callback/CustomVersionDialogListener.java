package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.UIData;

/**
 * Builds the dialog that offers the update. It holds the views
 * versionchecklib_version_dialog_commit (download) and versionchecklib_version_dialog_cancel (close).
 */
public interface CustomVersionDialogListener {
    /**
     * versionBundle describes the update on offer, for the dialog's title and text.
     */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
