/*
 * Single no-argument onCancel callback, separate from the picker library's OnCancelListener.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.callback;

public interface OnCancelListener {
    void onCancel();
}
