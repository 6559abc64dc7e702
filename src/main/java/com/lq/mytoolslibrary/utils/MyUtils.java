package com.lq.mytoolslibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers for strings, bytes, screen sizes and the app's own package.
 */
public class MyUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmptyString(str);
    }

    /**
     * The versionName of the installed app, "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null in the package info.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The bitmap as PNG bytes; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycled only after compress, when the bytes are already in the output.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Bytes as hex pairs separated by spaces, for logs ("01 03 0A").
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // An empty array gives "".
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            // >> sign-extends, and the mask keeps the low nibble: byte -1 gives "FF".
            builder.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Bytes as exactly two hex digits each, with no separators ("01030A").
     */
    public static String byteArrayToHexStr(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * ASCII bytes as text; the zero bytes that pad fixed-length fields are left out.
     */
    public static String asciiToStr(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (b != 0) {
                // & 0xFF maps bytes above 0x7F to chars 128 to 255 instead of negative values.
                builder.append((char) (b & 0xFF));
            }
        }
        return builder.toString();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // (int) truncates toward zero, so the offset follows the sign: -1.5 dp at density 3 gives
        // -5 px.
        return (int) (dpValue * scale + (dpValue < 0 ? -0.5f : 0.5f));
    }

    /**
     * Sets the alpha of the activity's window (1 is opaque), e.g. to dim it behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0 is fully transparent, 1 is opaque.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean canParseInt(String str) {
        try {
            // Null, blank text or a value beyond the int range throws NumberFormatException and
            // gives false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the view holds some non-blank text.
     */
    public static boolean checkEdit(TextView textView) {
        // Text made only of whitespace counts as empty.
        return textView != null && !TextUtils.isEmpty(textView.getText())
                && textView.getText().toString().trim().length() > 0;
    }

    /**
     * Milliseconds from start to end, both "yyyy-MM-dd HH:mm:ss"; positive when end is later, 0 if
     * either can't be read.
     */
    public static long getTimeDifference(String start, String end) {
        // A new format per call, so concurrent calls share no state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // A start of 10:00:00 and an end of 10:01:30 on the same day give 90000.
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
