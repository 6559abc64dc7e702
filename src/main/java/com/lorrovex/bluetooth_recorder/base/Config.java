/*
 * Holds app-wide settings: scan timings in milliseconds and service addresses. The URL fields are
 * not final, so code can change them at runtime.
 */
package com.lorrovex.bluetooth_recorder.base;

public class Config {

    public static final long SCAN_DELAY = 15000L;

    public static final long SCAN_PERIOD = 10000L;

    public static String baseUrl = "https://api.example/";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static String packageDownLoadUrl = "https://update.example:8000/?upgrade=zdyl&action=2";

    public static String getNewVersionUrl = "https://update.example:8000/?upgrade=zdyl&action=0";
}
