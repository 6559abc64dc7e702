/*
 * Holds one isNewVersion flag, set once in the constructor and read through isNewVersion().
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck;

public class VersionInfo {
    private boolean isNewVersion;

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public VersionInfo(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }
}
