package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.UIData;

/**
 * Builds the dialog shown when the download fails. It holds the views
 * versionchecklib_failed_dialog_retry and versionchecklib_failed_dialog_cancel.
 */
public interface CustomDownloadFailedListener {
    /**
     * Both views named above must be in the returned dialog; versionBundle is the update whose
     * download failed.
     */
    Dialog getCustomDownloadFailed(Context context, UIData versionBundle);
}
