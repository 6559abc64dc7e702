package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.UIData;

/**
 * Builds the dialog shown while the package downloads, and shows each progress (0..100) in it.
 */
public interface CustomDownloadingDialogListener {

    /**
     * Returns a new dialog that already shows the given progress.
     */
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    /**
     * Changes the dialog built above in place for each later progress value.
     */
    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
