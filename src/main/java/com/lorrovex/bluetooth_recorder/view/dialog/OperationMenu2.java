package com.lorrovex.bluetooth_recorder.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.databinding.PopupDeviceMenu2Binding;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * The history screen's menu. Each row closes the menu and sends its token to HistoryActivity;
 * closing it, by a row or a touch outside, takes away the dimming the screen put behind it.
 */
public class OperationMenu2 extends PopupWindow {

    public OperationMenu2(Activity activity) {
        this(activity, PopupDeviceMenu2Binding.inflate(LayoutInflater.from(activity)));
    }

    private OperationMenu2(Activity activity, PopupDeviceMenu2Binding binding) {
        // Focusable, so Back closes the popup; the transparent background lets a touch outside
        // close it too.
        super(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Every way of closing the popup restores the activity to full opacity.
        setOnDismissListener(() -> MyUtils.setBackgroundAlpha(activity, 1f));

        // Each token must match exactly the string the receiving activity listens for.
        binding.shareLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU2_DATE_SHARE"));
        binding.printLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU2_PRINTER"));
    }

    private void send(String token) {
        // Closes first, so full opacity is back before the token goes out.
        dismiss();
        Messenger.getDefault().sendNoMsg(token);
    }
}
