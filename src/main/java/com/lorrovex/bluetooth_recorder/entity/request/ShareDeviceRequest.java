package com.lorrovex.bluetooth_recorder.entity.request;

import java.util.List;

import lombok.Data;

/**
 * Body of POST /device/share: the serial numbers to share; the answer carries the share link.
 */
@Data
public class ShareDeviceRequest {

    private String sessid;

    /**
     * Serial numbers of the devices the returned share link covers.
     */
    private List<String> devlist;
}
