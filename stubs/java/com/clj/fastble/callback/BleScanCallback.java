// Stands in for FastBle's com.clj.fastble.callback.BleScanCallback (not served by any registry):
// what a scan started by BleManager.scan reports, each call on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** The scan was started (true), or refused because one runs already or Bluetooth is off. */
    public abstract void onScanStarted(boolean success);

    /** A device heard for the first time in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan ended (its time-out, or cancelScan): every device heard, in the order heard. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
