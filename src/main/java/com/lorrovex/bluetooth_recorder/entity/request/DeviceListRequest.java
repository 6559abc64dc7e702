package com.lorrovex.bluetooth_recorder.entity.request;

import lombok.Data;

/**
 * Body of POST /device/list. Only sessid lists the account's own devices; share_user with type 11
 * lists the devices shared with that user. Unset fields stay null and Gson leaves them out.
 */
@Data
public class DeviceListRequest {

    private String sessid;

    private String share_user;

    /**
     * Integer, not int, so an unset type stays null and is omitted.
     */
    private Integer type;
}
