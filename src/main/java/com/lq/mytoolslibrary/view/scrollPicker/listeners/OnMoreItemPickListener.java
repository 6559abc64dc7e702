package com.lq.mytoolslibrary.view.scrollPicker.listeners;

/**
 * Called on submit with the items of a linked picker's columns; third is null when only two
 * columns are shown.
 */
public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
