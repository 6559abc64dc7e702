package com.lorrovex.bluetooth_recorder.view.versionCheck.core.http;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the version checker, for the version request and the download.
 */
public class AllenHttp {

    /**
     * One shared client, so the version request and the download reuse its connection and thread
     * pools.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getHttpClient() {
        return CLIENT;
    }
}
