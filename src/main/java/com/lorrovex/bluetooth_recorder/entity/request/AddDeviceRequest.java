package com.lorrovex.bluetooth_recorder.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of POST /device/new: the serial number and the colon-less MAC read from the device's QR code.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AddDeviceRequest {

    /**
     * Session of the signed-in account, sent inside the body.
     */
    private String sessid;

    private String sn;

    private String mac;
}
