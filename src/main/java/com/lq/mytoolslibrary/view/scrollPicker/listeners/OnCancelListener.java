package com.lq.mytoolslibrary.view.scrollPicker.listeners;

/**
 * Called when the picker's cancel button is pressed.
 */
public interface OnCancelListener {
    void onCancel();
}
