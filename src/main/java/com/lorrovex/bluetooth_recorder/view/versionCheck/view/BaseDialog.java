package com.lorrovex.bluetooth_recorder.view.versionCheck.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a fixed layout, set in the constructor so that findViewById works right after
 * construction (network/VersionManager looks its views up at once).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        setContentView(layoutRes);
        // Only the dialog's own views or the back key close it.
        setCanceledOnTouchOutside(false);
    }
}
