// Stands in for FastBle's com.clj.fastble.callback.BleNotifyCallback (not served by any registry).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    /** Notifications are on: the device acknowledged the write of the characteristic's CCC descriptor. */
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    /** One notification's bytes, in arrival order. */
    public abstract void onCharacteristicChanged(byte[] data);
}
