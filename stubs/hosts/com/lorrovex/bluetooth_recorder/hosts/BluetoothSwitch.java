// Stands in for the phone's Bluetooth switch as Android 13 and later have it for an app that
// targets API 33 or higher: the app's BluetoothAdapter.enable() request is refused, so Bluetooth
// stays off until the user switches it on. A Robolectric shadow: @Config(shadows = BluetoothSwitch.class).
package com.lorrovex.bluetooth_recorder.hosts;

import android.bluetooth.BluetoothAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class BluetoothSwitch extends ShadowBluetoothAdapter {

    /** The app's request to switch Bluetooth on: refused. */
    @Implementation
    @Override
    protected boolean enable() {
        return false;
    }

    /** The user's switch. */
    @Override
    public void setEnabled(boolean enabled) {
        setState(enabled ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }
}
