// Stands in for MVVMHabit's me.goldze.mvvmhabit.utils.SPUtils (no registry serves that library): string
// settings kept in the app's private SharedPreferences.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /** The settings file "spUtils" of the running application. */
    public static SPUtils getInstance() {
        return new SPUtils(BaseApplication.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    /** "" when the key was never put. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
