package com.lq.mytoolslibrary.view.scrollPicker.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.StyleRes;

/**
 * Base of the pickers: wraps an android.app.Dialog of the given activity that sits full width at
 * the bottom of the screen. The content is built anew on every show, so what was set between two
 * shows (title, listener, ...) takes effect.
 */
public abstract class BaseDialog<V extends View> {
    protected final Activity activity;
    private final Dialog dialog;

    public BaseDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    protected abstract V makeContentView();

    public void setAnimationStyle(@StyleRes int animRes) {
        dialog.getWindow().setWindowAnimations(animRes);
    }

    public void show() {
        dialog.setContentView(makeContentView());
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    protected int dp2px(float dp) {
        return (int) Math.ceil(dp * activity.getResources().getDisplayMetrics().density);
    }
}
