package com.lq.mytoolslibrary.view.scrollPicker.listeners;

/**
 * Called on submit with the selected index and item of a single-column picker.
 */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
