/*
 * Lazily created singleton that stores the login user name and password as two string entries
 * through SPUtils.
 */
package com.lorrovex.bluetooth_recorder.data.source.local;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Keeps the user name and the password (as typed) in the app's SharedPreferences; each getter
 * returns "" when nothing was saved yet.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    private static final String KEY_USER_NAME = "UserName";

    private static final String KEY_PASSWORD = "password";

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static LocalDataSourceImpl INSTANCE = null;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    private LocalDataSourceImpl() {
    }

    @Override
    public void saveUserName(String userName) {
        // Overwrites any earlier value stored under the same key.
        SPUtils.getInstance().put(KEY_USER_NAME, userName);
    }

    @Override
    public String getUserName() {
        return SPUtils.getInstance().getString(KEY_USER_NAME, "");
    }

    @Override
    public void savePassword(String password) {
        SPUtils.getInstance().put(KEY_PASSWORD, password);
    }

    @Override
    public String getPassword() {
        return SPUtils.getInstance().getString(KEY_PASSWORD, "");
    }
}
