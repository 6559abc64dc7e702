package com.lorrovex.bluetooth_recorder.entity.request;

import java.util.List;

import lombok.Data;

/**
 * Body of POST /device/delete: the serial numbers to remove from the account.
 */
@Data
public class DeleteDeviceRequest {

    private String sessid;

    /**
     * Serial numbers of the devices to delete, one entry each.
     */
    private List<String> devlist;
}
