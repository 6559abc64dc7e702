/*
 * Gives the app one object for both account storage and the device web calls: each method of
 * HttpDataSource and LocalDataSource is handed unchanged to the matching injected source.
 * getInstance builds a single shared instance on first use, and destroyInstance drops it so a
 * later getInstance can build a new one with other sources. No result is cached, changed or
 * scheduled here; callers get back exactly the value or Observable the source returns.
 */
package com.lorrovex.bluetooth_recorder.data;

import com.lorrovex.bluetooth_recorder.data.source.http.HttpDataSource;
import com.lorrovex.bluetooth_recorder.data.source.local.LocalDataSource;
import com.lorrovex.bluetooth_recorder.entity.request.AddDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.request.DeleteDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.request.DeviceListRequest;
import com.lorrovex.bluetooth_recorder.entity.request.DeviceUserListRequest;
import com.lorrovex.bluetooth_recorder.entity.request.LoginRequest;
import com.lorrovex.bluetooth_recorder.entity.request.LogoutRequest;
import com.lorrovex.bluetooth_recorder.entity.request.ShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.request.UnShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.AddDeviceResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeleteDeviceResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceUserListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.LoginResponse;
import com.lorrovex.bluetooth_recorder.entity.response.LogoutResponse;
import com.lorrovex.bluetooth_recorder.entity.response.ShareDeviceResponse;
import com.lorrovex.bluetooth_recorder.entity.response.UnShareDeviceResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseModel;

public class RmRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    /**
     * Volatile so that a thread reading INSTANCE outside the lock in getInstance sees a fully
     * built object, which the double-checked locking below relies on.
     */
    private volatile static RmRepository INSTANCE = null;
    /**
     * Receives every network method: login, logout and the six device calls.
     */
    private final HttpDataSource mHttpDataSource;
    /**
     * Receives the four user name and password methods.
     */
    private final LocalDataSource mLocalDataSource;

    private RmRepository(HttpDataSource httpDataSource,
                         LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource =localDataSource;
    }

    /**
     * The arguments are used only on the first call, or the first after destroyInstance; once
     * INSTANCE exists, any sources passed in are ignored and the existing repository is returned.
     * The second null check inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static RmRepository getInstance(HttpDataSource httpDataSource,
                                                 LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (RmRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RmRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the reference without locking; objects that already hold the old repository keep
     * using it and its sources.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Storage is left entirely to the local source, and nothing is checked here.
     */
    @Override
    public void saveUserName(final String userName) {
        mLocalDataSource.saveUserName(userName);
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    /**
     * Returns the source's Observable as is, so subscribing, choosing threads and handling errors
     * are all left to the caller.
     */
    @Override
    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        return mHttpDataSource.login(loginRequest);
    }

    @Override
    public Observable<LogoutResponse> logout(LogoutRequest request) {
        return mHttpDataSource.logout(request);
    }

    @Override
    public Observable<DeviceListResponse> getDeviceList(DeviceListRequest request) {
        return mHttpDataSource.getDeviceList(request);
    }

    @Override
    public Observable<DeviceUserListResponse> getDeviceUserList(DeviceUserListRequest request) {
        return mHttpDataSource.getDeviceUserList(request);
    }

    @Override
    public Observable<AddDeviceResponse> addDevice(AddDeviceRequest request) {
        return mHttpDataSource.addDevice(request);
    }

    @Override
    public Observable<DeleteDeviceResponse> deleteDevice(DeleteDeviceRequest request) {
        return mHttpDataSource.deleteDevice(request);
    }

    @Override
    public Observable<ShareDeviceResponse> shareDevice(ShareDeviceRequest request) {
        return mHttpDataSource.shareDevice(request);
    }

    @Override
    public Observable<UnShareDeviceResponse> unshareDevice(UnShareDeviceRequest request) {
        return mHttpDataSource.unshareDevice(request);
    }
}
