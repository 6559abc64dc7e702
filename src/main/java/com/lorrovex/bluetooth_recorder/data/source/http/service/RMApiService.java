/*
 * Describes the server endpoints for Retrofit, which generates the implementation: each method
 * sends its request object as a POST body and returns an Observable of the parsed response.
 * Returning an Observable needs an RxJava call adapter registered on the Retrofit instance, and
 * turning objects into the body depends on the converter registered there.
 */
package com.lorrovex.bluetooth_recorder.data.source.http.service;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 网络请求的接口
 */
public interface RMApiService {
    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * paths below begin with a slash, so they replace that path and resolve from the host root.
     */
    @POST("loginApp")
    Observable<LoginResponse> doLogin(@Body LoginRequest loginRequest);

    @POST("/logout")
    Observable<LogoutResponse> doLogout(@Body LogoutRequest request);

    @POST("/device/list")
    Observable<DeviceListResponse> getDeviceList(@Body DeviceListRequest request);

    @POST("/device/userList")
    Observable<DeviceUserListResponse> getDeviceUserList(@Body DeviceUserListRequest request);

    @POST("/device/new")
    Observable<AddDeviceResponse> addDevice(@Body AddDeviceRequest request);

    @POST("/device/delete")
    Observable<DeleteDeviceResponse> deleteDevice(@Body DeleteDeviceRequest request);

    @POST("/device/share")
    Observable<ShareDeviceResponse> shareDevice(@Body ShareDeviceRequest request);

    @POST("/device/unshare")
    Observable<UnShareDeviceResponse> unshareDevice(@Body UnShareDeviceRequest request);
}
