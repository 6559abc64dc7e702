package com.lq.mytoolslibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of text for the logs.
 */
public class AESEncryptor {

    /**
     * DES takes exactly 8 key bytes.
     */
    private static final byte[] DES_KEY = "lqtools8".getBytes(StandardCharsets.UTF_8);

    /**
     * The text encrypted with DES under the class's fixed key, as Base64; "" if it can't be done.
     */
    public static String encryptDES(String encryptString) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"));
            // String.valueOf turns null into the text "null". Padding rounds up to 8-byte blocks:
            // 5 bytes become 8, that is 12 Base64 characters.
            byte[] encrypted = cipher.doFinal(String.valueOf(encryptString).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the result on one log line.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
