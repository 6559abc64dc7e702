/*
 * One callback that receives the DialogInterface of a dismissed dialog.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.callback;

import android.content.DialogInterface;

public interface DialogDismissListener {
    void dialogDismiss(DialogInterface dialogInterface);
}
