/*
 * Holds no logic; it only passes the context and theme resource on to Dialog.
 */
package com.lorrovex.bluetooth_recorder.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 应用自定义对话框的基类，窗口样式由传入的主题（如 R.style.DialogStyle）决定；子类在 onCreate 中设置内容
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
