// Stands in for FastBle's com.clj.fastble.BleManager (not served by any registry), with the members
// the app calls. It works through android.bluetooth: an LE scan on the adapter's BluetoothLeScanner,
// connectGatt, service discovery, the CCC descriptor write for notifications, MTU requests and
// characteristic writes in 20-byte packets. Every callback is fired from what the system reports,
// on the main thread; only the refusals of a call (not connected, no such characteristic) come at
// once, inside the call.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "FastBle";
    /** The Client Characteristic Configuration descriptor that switches notifications on. */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Writes longer than this go out as consecutive packets of this size. */
    private static final int SPLIT_WRITE_NUM = 20;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private long operateTimeout = 5000;

    /** The running scan; null when idle. Guarded by this (scans may be started off the main thread). */
    private Scan scan;
    /** Connections by MAC, so a BleDevice copied through a Parcel finds its connection. Main thread. */
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (context != app) {
            // State belongs to one application: a new one starts with no scan and no connections.
            synchronized (this) {
                scan = null;
            }
            connections.clear();
            main.removeCallbacksAndMessages(null);
        }
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** A failed connection attempt is retried count times, each after interval milliseconds. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    /** An attempt that has not connected and discovered the services within this time fails. */
    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** A notify, MTU or write operation that the device does not answer within this time fails. */
    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the system to switch Bluetooth on; it comes up later. */
    public void enableBluetooth() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    // ---------------------------------------------------------------- scanning

    public synchronized BleScanState getScanSate() {
        return scan != null ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }

    public void scan(BleScanCallback callback) {
        Scan s = null;
        synchronized (this) {
            BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
            if (scan == null && scanner != null) {
                s = new Scan(scanner, callback);
                scan = s;
            }
        }
        if (s == null) {
            callback.onScanStarted(false);
            return;
        }
        main.post(() -> callback.onScanStarted(true));
        if (scanRule.getScanTimeOut() > 0) {
            main.postDelayed(s.timeout, scanRule.getScanTimeOut());
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // Of the scan rule, only its time-out is applied. No name, MAC or service UUID filter
        // reaches the scanner, so every advertising device is reported, unlike FastBle, which
        // filters results by the rule's names, MACs and service UUIDs.
        s.scanner.startScan(null, settings, s);
        log("scan started");
    }

    /** Stops the running scan; its onScanFinished follows on the main thread. */
    public void cancelScan() {
        Scan s;
        synchronized (this) {
            s = scan;
        }
        if (s != null) {
            stopScan(s, true);
        }
    }

    private void stopScan(Scan s, boolean report) {
        synchronized (this) {
            if (scan != s) {
                return;
            }
            scan = null;
        }
        main.removeCallbacks(s.timeout);
        s.scanner.stopScan(s);
        log("scan stopped");
        if (report) {
            main.post(() -> {
                s.finished = true;
                s.callback.onScanFinished(new ArrayList<>(s.found));
            });
        } else {
            s.finished = true;
        }
    }

    /** One scan: reports each device once (by address), then the whole list when it stops. */
    private final class Scan extends ScanCallback {
        final BluetoothLeScanner scanner;
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();
        final Runnable timeout = () -> stopScan(this, true);
        volatile boolean finished;

        Scan(BluetoothLeScanner scanner, BleScanCallback callback) {
            this.scanner = scanner;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            main.post(() -> heard(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            log("scan failed: " + errorCode);
            stopScan(this, true);
        }

        private void heard(ScanResult result) {
            if (finished) {
                return;
            }
            String address = result.getDevice().getAddress();
            for (BleDevice device : found) {
                if (address.equals(device.getMac())) {
                    return;
                }
            }
            byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record, result.getTimestampNanos());
            found.add(device);
            callback.onScanning(device);
        }
    }

    // ---------------------------------------------------------------- connections

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        Connection old = connections.remove(bleDevice.getMac());
        if (old != null) {
            old.release();
        }
        // This stub places no cap on how many devices are connected at once, while FastBle limits
        // their number through setMaxConnectCount.
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        connection.open();
        return connection.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connected(bleDevice) != null;
    }

    /** Switches notifications of a characteristic on; its changes then reach the callback. */
    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback) {
        Connection c = connected(bleDevice);
        if (c == null) {
            callback.onNotifyFailure(notConnected());
            return;
        }
        BluetoothGattCharacteristic characteristic = c.characteristic(uuid_service, uuid_notify);
        if (characteristic == null || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR);
        if (!c.gatt.setCharacteristicNotification(characteristic, true) || descriptor == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        UUID key = characteristic.getUuid();
        Runnable timeout = () -> {
            if (c.pendingNotifies.get(key) == callback) {
                c.pendingNotifies.remove(key);
                callback.onNotifyFailure(timedOut());
            }
        };
        c.pendingNotifies.put(key, callback);
        c.pendingNotifyTimeouts.put(key, timeout);
        main.postDelayed(timeout, operateTimeout);
        if (!c.gatt.writeDescriptor(descriptor)) {
            main.removeCallbacks(timeout);
            c.pendingNotifies.remove(key);
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        // No range check is made on mtu here; the value goes straight to requestMtu. FastBle
        // instead answers onSetMTUFailure at once for an MTU above 512 or below 23.
        Connection c = connected(bleDevice);
        if (c == null) {
            callback.onSetMTUFailure(notConnected());
            return;
        }
        Runnable timeout = () -> {
            if (c.pendingMtu == callback) {
                c.pendingMtu = null;
                callback.onSetMTUFailure(timedOut());
            }
        };
        c.pendingMtu = callback;
        c.pendingMtuTimeout = timeout;
        main.postDelayed(timeout, operateTimeout);
        if (!c.gatt.requestMtu(mtu)) {
            main.removeCallbacks(timeout);
            c.pendingMtu = null;
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt requestMtu fail"));
        }
    }

    /**
     * Writes data in packets of 20 bytes, each after the device acknowledged the one before;
     * onWriteSuccess comes once per packet. The first failure ends the write.
     */
    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback callback) {
        Connection c = connected(bleDevice);
        if (c == null) {
            callback.onWriteFailure(notConnected());
            return;
        }
        BluetoothGattCharacteristic characteristic = c.characteristic(uuid_service, uuid_write);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (characteristic == null || (characteristic.getProperties() & writable) == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        // A null data array ends here with a NullPointerException at data.length, where FastBle
        // reports null data through onWriteFailure. An empty array still yields one empty packet,
        // because the loop runs at least once while packets is empty.
        for (int from = 0; from < data.length || packets.isEmpty(); from += SPLIT_WRITE_NUM) {
            packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + SPLIT_WRITE_NUM)));
        }
        Write write = new Write(c, characteristic, packets, callback);
        c.writes.put(characteristic.getUuid(), write);
        write.sendNext();
    }

    /** Ends every connection; each made one reports onDisConnected(true, ...). */
    public void disconnectAllDevice() {
        List<Connection> all = new ArrayList<>(connections.values());
        connections.clear();
        for (Connection c : all) {
            boolean wasConnected = c.connected;
            BluetoothGatt gatt = c.gatt;
            c.release();
            if (wasConnected) {
                main.post(() -> c.callback.onDisConnected(true, c.device, gatt, BluetoothGatt.GATT_SUCCESS));
            }
        }
    }

    /** Releases every connection and the scan without reporting more; what init set up stays usable. */
    public void destroy() {
        Scan s;
        synchronized (this) {
            s = scan;
        }
        if (s != null) {
            stopScan(s, false);
        }
        for (Connection c : connections.values()) {
            c.release();
        }
        connections.clear();
    }

    private Connection connected(BleDevice bleDevice) {
        Connection c = bleDevice != null ? connections.get(bleDevice.getMac()) : null;
        return c != null && c.connected ? c : null;
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }

    private static BleException timedOut() {
        return new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }

    private static BleException gattFailed(int status) {
        return new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status: " + status);
    }

    private void log(String message) {
        if (log) {
            Log.i(TAG, message);
        }
    }

    /**
     * One device's link. The system's GATT callbacks arrive on its own threads and are passed to
     * the main thread; those of a gatt this connection no longer holds are dropped.
     */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        int retriesLeft = reConnectCount;
        final Runnable connectTimeout = () -> attemptFailed(timedOut());
        final Map<UUID, BleNotifyCallback> notifies = new HashMap<>();
        final Map<UUID, BleNotifyCallback> pendingNotifies = new HashMap<>();
        final Map<UUID, Runnable> pendingNotifyTimeouts = new HashMap<>();
        BleMtuChangedCallback pendingMtu;
        Runnable pendingMtuTimeout;
        final Map<UUID, Write> writes = new HashMap<>();

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            log("connecting " + device.getMac());
            gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                main.post(() -> attemptFailed(new BleException(BleException.ERROR_CODE_OTHER, "connectGatt failed")));
                return;
            }
            main.postDelayed(connectTimeout, connectOverTime);
        }

        /** Closes the link; no callback follows. */
        void release() {
            main.removeCallbacks(connectTimeout);
            connected = false;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
        }

        void attemptFailed(BleException exception) {
            if (connections.get(device.getMac()) != this || connected) {
                return;
            }
            release();
            log("connect attempt failed: " + exception);
            if (retriesLeft > 0) {
                retriesLeft--;
                main.postDelayed(() -> {
                    if (connections.get(device.getMac()) == this) {
                        open();
                    }
                }, reConnectInterval);
            } else {
                connections.remove(device.getMac());
                callback.onConnectFail(device, exception);
            }
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service != null ? service.getCharacteristic(UUID.fromString(uuidCharacteristic)) : null;
        }

        private boolean current(BluetoothGatt g) {
            return g == gatt && connections.get(device.getMac()) == this;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (!current(g)) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        attemptFailed(gattFailed(status));
                    } else if (!connected && !g.discoverServices()) {
                        attemptFailed(new BleException(BleException.ERROR_CODE_OTHER, "gatt discoverServices fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (!connected) {
                        attemptFailed(new BleException(BleException.ERROR_CODE_OTHER, "Gatt disconnected before connecting, status: " + status));
                    } else {
                        connections.remove(device.getMac());
                        release();
                        log("disconnected " + device.getMac());
                        callback.onDisConnected(false, device, g, status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (!current(g) || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    attemptFailed(gattFailed(status));
                    return;
                }
                main.removeCallbacks(connectTimeout);
                connected = true;
                log("connected " + device.getMac());
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID key = descriptor.getCharacteristic().getUuid();
            main.post(() -> {
                BleNotifyCallback notifyCallback = current(g) ? pendingNotifies.remove(key) : null;
                if (notifyCallback == null) {
                    return;
                }
                main.removeCallbacks(pendingNotifyTimeouts.remove(key));
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notifies.put(key, notifyCallback);
                    notifyCallback.onNotifySuccess();
                } else {
                    notifyCallback.onNotifyFailure(gattFailed(status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(g, characteristic.getUuid(), characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(g, characteristic.getUuid(), value);
        }

        private void changed(BluetoothGatt g, UUID key, byte[] value) {
            byte[] data = value != null ? value.clone() : new byte[0];
            main.post(() -> {
                BleNotifyCallback notifyCallback = current(g) ? notifies.get(key) : null;
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(data);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                BleMtuChangedCallback mtuCallback = current(g) ? pendingMtu : null;
                if (mtuCallback == null) {
                    return;
                }
                pendingMtu = null;
                main.removeCallbacks(pendingMtuTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mtuCallback.onMtuChanged(mtu);
                } else {
                    mtuCallback.onSetMTUFailure(gattFailed(status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            UUID key = characteristic.getUuid();
            main.post(() -> {
                Write write = current(g) ? writes.get(key) : null;
                if (write != null) {
                    write.answered(status);
                }
            });
        }
    }

    /** One write, sent packet by packet. */
    private final class Write {
        final Connection connection;
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        final Runnable timeout = () -> failed(timedOut());
        int index;

        Write(Connection connection, BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.connection = connection;
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
        }

        void sendNext() {
            characteristic.setValue(packets.get(index));
            main.postDelayed(timeout, operateTimeout);
            if (!connection.gatt.writeCharacteristic(characteristic)) {
                failed(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
            }
        }

        void answered(int status) {
            main.removeCallbacks(timeout);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failed(gattFailed(status));
                return;
            }
            byte[] justWrite = packets.get(index);
            index++;
            if (index >= packets.size() && connection.writes.get(characteristic.getUuid()) == this) {
                connection.writes.remove(characteristic.getUuid());
            }
            callback.onWriteSuccess(index, packets.size(), justWrite);
            if (index < packets.size() && connection.writes.get(characteristic.getUuid()) == this && connection.connected) {
                sendNext();
            }
        }

        void failed(BleException exception) {
            main.removeCallbacks(timeout);
            if (connection.writes.get(characteristic.getUuid()) == this) {
                connection.writes.remove(characteristic.getUuid());
            }
            callback.onWriteFailure(exception);
        }
    }
}
