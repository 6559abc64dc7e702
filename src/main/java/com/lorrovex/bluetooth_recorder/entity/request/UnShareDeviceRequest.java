package com.lorrovex.bluetooth_recorder.entity.request;

import java.util.List;

import lombok.Data;

/**
 * Body of POST /device/unshare: which users lose which devices (user ids and serial numbers).
 */
@Data
public class UnShareDeviceRequest {

    private String sessid;

    private List<String> devlist;

    /**
     * User ids; the serial numbers taken from them are in devlist.
     */
    private List<String> userlist;
}
