/*
 * A focusable popup sized to its content that closes on a touch outside. Six rows each post a
 * different token through the mvvmhabit Messenger, with no payload. One dismiss listener calls
 * MyUtils.setBackgroundAlpha with 1f, and it runs however the popup is closed.
 */
package com.lorrovex.bluetooth_recorder.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lq.mytoolslibrary.utils.MyUtils;
import com.lorrovex.bluetooth_recorder.databinding.PopupDeviceMenuBinding;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * The detail screen's menu. Each row closes the menu and sends its token to DeviceDetailActivity;
 * closing it, by a row or a touch outside, takes away the dimming the screen put behind it.
 */
public class OperationMenu extends PopupWindow {

    public OperationMenu(Activity activity) {
        // The public constructor inflates the rows first, so the private one can hand their root
        // to the PopupWindow super call, which must come before anything else.
        this(activity, PopupDeviceMenuBinding.inflate(LayoutInflater.from(activity)));
    }

    private OperationMenu(Activity activity, PopupDeviceMenuBinding binding) {
        // The last argument makes the popup focusable, so it takes input and the back key while
        // shown.
        super(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background is transparent, so only the inflated rows are seen, yet the window still
        // has a background drawable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(() -> MyUtils.setBackgroundAlpha(activity, 1f));

        binding.updateLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU_UPDATE"));
        binding.shareLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU_DATE_SHARE"));
        binding.share2Layout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU_DEVICE_SHARE"));
        binding.paramLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU_PARAM"));
        binding.configLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU_CONFIG"));
        binding.dfuLayout.setOnClickListener(v -> send("TOKEN_OPERATIONMENU_DFU"));
    }

    private void send(String token) {
        // The popup is closed before the token is sent, so its dismiss listener has already run
        // when any receiver reacts.
        dismiss();
        Messenger.getDefault().sendNoMsg(token);
    }
}
