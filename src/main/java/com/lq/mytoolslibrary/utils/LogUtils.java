package com.lq.mytoolslibrary.utils;

import android.util.Log;

/**
 * The app's log: each line is tagged with the calling class, and a null message is written as
 * "null" (Log itself refuses null). Callable from any thread.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Logs where it was called from: class, method and line.
     */
    public static void e() {
        StackTraceElement caller = caller();
        // If no caller frame is found, the LogUtils tag stands in for the location.
        Log.e(tag(caller), caller == null ? TAG
                : caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
    }

    public static void e(Object msg) {
        Log.e(tag(caller()), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(tag(caller()), String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    /**
     * The first stack frame outside this class, that is the code that called LogUtils.
     */
    private static StackTraceElement caller() {
        // The first frames belong to LogUtils itself (caller() and the e() method), so they are
        // skipped.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(LogUtils.class.getName())) {
                return element;
            }
        }
        return null;
    }

    private static String tag(StackTraceElement caller) {
        if (caller == null) {
            return TAG;
        }
        String className = caller.getClassName();
        // Keeps the simple name: "com.x.Foo" becomes "Foo", and an inner class keeps its "$"
        // suffix.
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
