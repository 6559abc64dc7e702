package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback;

import androidx.annotation.Nullable;

import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.UIData;

/**
 * Reads the server's answer on the main thread. A non-null UIData offers the update; null ends
 * the check.
 */
public interface RequestVersionListener {

    @Nullable
    UIData onRequestVersionSuccess(String result);

    /**
     * message describes why the request failed.
     */
    void onRequestVersionFailure(String message);
}
