/*
 * Implements the network operations by calling the matching method of the Retrofit interface
 * RMApiService and returning its Observable untouched. One shared instance is built on the first
 * getInstance call and kept until destroyInstance clears it. No mapping of result codes or
 * exceptions is done here, so callers see whatever the service Observable emits.
 */
package com.lorrovex.bluetooth_recorder.data.source.http;

import com.lorrovex.bluetooth_recorder.data.source.http.service.RMApiService;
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

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Volatile for the same double-checked locking as in RmRepository: threads reading it without
     * the lock in getInstance must not see a half-built object.
     */
    private static volatile HttpDataSourceImpl INSTANCE;

    /**
     * Set only in the constructor and never replaced, so every call made through this instance
     * uses the same service.
     */
    private RMApiService apiService;

    /**
     * The service argument matters only when no instance exists yet; later calls return the
     * existing object even if they pass a different service.
     */
    public static HttpDataSourceImpl getInstance(RMApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this call, the next getInstance builds a new object around the service it is given.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private HttpDataSourceImpl(RMApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Login and logout map to doLogin and doLogout, while the device calls use the same names as
     * the service methods.
     */
    @Override
    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        return apiService.doLogin(loginRequest);
    }

    @Override
    public Observable<LogoutResponse> logout(LogoutRequest request) {
        return apiService.doLogout(request);
    }

    @Override
    public Observable<DeviceListResponse> getDeviceList(DeviceListRequest request) {
        return apiService.getDeviceList(request);
    }

    @Override
    public Observable<DeviceUserListResponse> getDeviceUserList(DeviceUserListRequest request) {
        return apiService.getDeviceUserList(request);
    }

    @Override
    public Observable<AddDeviceResponse> addDevice(AddDeviceRequest request) {
        return apiService.addDevice(request);
    }

    @Override
    public Observable<DeleteDeviceResponse> deleteDevice(DeleteDeviceRequest request) {
        return apiService.deleteDevice(request);
    }

    @Override
    public Observable<ShareDeviceResponse> shareDevice(ShareDeviceRequest request) {
        return apiService.shareDevice(request);
    }

    @Override
    public Observable<UnShareDeviceResponse> unshareDevice(UnShareDeviceRequest request) {
        return apiService.unshareDevice(request);
    }
}
