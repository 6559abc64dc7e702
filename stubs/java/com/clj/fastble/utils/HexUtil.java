// Stands in for FastBle's com.clj.fastble.utils.HexUtil (not served by any registry).
package com.clj.fastble.utils;

public class HexUtil {

    /** Two lower-case hex digits per byte, space-separated when addSpace; null for no bytes. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02x", data[i] & 0xff));
        }
        return sb.toString();
    }
}
