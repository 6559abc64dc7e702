package com.lorrovex.bluetooth_recorder.entity.request;

import lombok.Data;

/**
 * Body of POST /device/userList: the users a device is shared with; without sn, those of all the
 * account's devices.
 */
@Data
public class DeviceUserListRequest {

    private String sessid;

    /**
     * Leave null to ask for the users of every device.
     */
    private String sn;
}
