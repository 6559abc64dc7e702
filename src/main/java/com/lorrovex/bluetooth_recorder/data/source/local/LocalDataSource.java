/*
 * Contract for saving and reading back a locally stored user name and password.
 */
package com.lorrovex.bluetooth_recorder.data.source.local;

/**
 * @Description: 本地数据操作接口
 */
public interface LocalDataSource {


    void saveUserName(String userName);
    String getUserName();

    void savePassword(String password);
    String getPassword();
}
