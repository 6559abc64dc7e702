// Stands in for FastBle's com.clj.fastble.callback.BleGattCallback (not served by any registry):
// what BleManager.connect reports about one connection.
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    /** Called inside connect(), before the attempt starts. */
    public abstract void onStartConnect();

    /** Every attempt (the first and the retries) failed or timed out. */
    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /** Connected and the services discovered; the device is ready for notify, setMtu and write. */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /** A made connection ended: by disconnectAllDevice (active) or by the link dropping. */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
