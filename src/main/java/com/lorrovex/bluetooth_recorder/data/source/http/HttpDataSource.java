/*
 * Declares the network operations of the data layer: login, logout and six device calls for
 * listing devices, listing a device's users, adding, deleting, sharing and unsharing. Each takes
 * one request object and returns an RxJava Observable of the matching response type. Because of
 * this shape, HttpDataSourceImpl can hand back a Retrofit call directly, and RmRepository can
 * forward it unchanged.
 */
package com.lorrovex.bluetooth_recorder.data.source.http;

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

/**
 * Both the Retrofit-backed source and RmRepository implement this interface, so a method added
 * here must also be added to both.
 */
public interface HttpDataSource {

    Observable<LoginResponse> login(LoginRequest loginRequest);

    Observable<LogoutResponse> logout(LogoutRequest request);

    Observable<DeviceListResponse> getDeviceList(DeviceListRequest request);

    Observable<DeviceUserListResponse> getDeviceUserList(DeviceUserListRequest request);

    Observable<AddDeviceResponse> addDevice(AddDeviceRequest request);

    Observable<DeleteDeviceResponse> deleteDevice(DeleteDeviceRequest request);

    Observable<ShareDeviceResponse> shareDevice(ShareDeviceRequest request);

    Observable<UnShareDeviceResponse> unshareDevice(UnShareDeviceRequest request);
}
