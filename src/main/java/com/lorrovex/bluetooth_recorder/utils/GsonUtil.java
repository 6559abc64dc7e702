/*
 * One shared default Gson instance, so callers avoid building their own.
 */
package com.lorrovex.bluetooth_recorder.utils;

import com.google.gson.Gson;

public class GsonUtil {
    public static final Gson GSON = new Gson();
}
