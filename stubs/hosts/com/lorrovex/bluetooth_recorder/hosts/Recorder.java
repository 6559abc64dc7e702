// Stands in for a Bluetooth LE temperature/humidity recorder as far as its advertisement goes: it
// builds the advertising record from its own state (type, name, running or stopped, channel units
// and values, battery, alarms) and puts it on the air through Robolectric's Bluetooth shadows, so
// the app's LE scan hears it. It accepts no GATT connection.
package com.lorrovex.bluetooth_recorder.hosts;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Recorder {
    /** The recorder types the app accepts in byte 10. */
    public static final int TYPE_1 = 1, TYPE_2 = 2, TYPE_4 = 4, TYPE_6 = 6;
    /** Channel units, as the app reads them from the nibbles of byte 11. */
    public static final int UNIT_NONE = 0, UNIT_CELSIUS = 1, UNIT_RH = 2;

    public final String mac;
    public int type = TYPE_4;
    public String name;
    public boolean running;
    public int unit1 = UNIT_CELSIUS, unit2 = UNIT_RH;
    /** Channel values as shown (e.g. 23.5 ℃, 45.0 %RH); sent in tenths. */
    public double value1, value2;
    /** Battery voltage; sent in hundredths of a volt. */
    public double battery = 3.9;
    public boolean ch1High, ch1Low, ch2High, ch2Low;
    public int rssi = -50;

    public Recorder(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /**
     * The 31-byte advertising record: flags, TX power, then the maker's data under the company
     * id 0x0059 (bytes 8-9 little-endian) holding the recorder's state from byte 10 on.
     */
    public byte[] advertisement() {
        byte[] b = new byte[31];
        b[0] = 2; b[1] = 0x01; b[2] = 0x06;                 // flags: LE general discoverable, no BR/EDR
        b[3] = 2; b[4] = 0x0A; b[5] = 0;                    // TX power 0 dBm
        b[6] = 24; b[7] = (byte) 0xFF;                      // manufacturer specific data, 24 bytes
        b[8] = 0x59; b[9] = 0x00;                           // company id
        b[10] = (byte) type;
        b[11] = (byte) ((unit2 << 4) | unit1);              // high nibble channel 2, low nibble channel 1
        b[12] = (byte) ((running ? 1 : 0) | (ch1Low ? 1 << 2 : 0) | (ch1High ? 1 << 3 : 0)
                | (ch2Low ? 1 << 4 : 0) | (ch2High ? 1 << 5 : 0));
        le16(b, 13, (int) Math.round(battery * 100));
        le16(b, 15, (int) Math.round(value1 * 10));
        le16(b, 17, (int) Math.round(value2 * 10));
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(n, 0, b, 21, Math.min(10, n.length));
        return b;
    }

    private static void le16(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    /** Sends one advertisement to every LE scan running now; returns how many scans heard it. */
    public int advertise() {
        BluetoothAdapter adapter = adapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        byte[] record = advertisement();
        int heard = 0;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            ShadowBluetoothLeScanner shadow = shadowOf(scanner);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), rssi,
                    SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadow.getActiveScans())) {
                ScanCallback callback = scan.scanCallback();
                if (callback != null && matches(scan.scanFilters(), result)) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    heard++;
                }
            }
        }
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowAdapter.getLeScanCallbacks())) {
            callback.onLeScan(device, rssi, record);
            heard++;
        }
        return heard;
    }

    /** Whether the app has an LE scan running. */
    public static boolean scanning() {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        return (scanner != null && !shadowOf(scanner).getActiveScans().isEmpty())
                || !shadowOf(adapter).getLeScanCallbacks().isEmpty();
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter f : filters) {
            if (f.matches(result)) {
                return true;
            }
        }
        return false;
    }

    private static BluetoothAdapter adapter() {
        Context context = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }
}
