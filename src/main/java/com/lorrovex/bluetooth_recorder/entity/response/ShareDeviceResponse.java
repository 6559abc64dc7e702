/*
 * Adds link and image URL strings to the shared success and error fields.
 */
package com.lorrovex.bluetooth_recorder.entity.response;

import lombok.Data;

@Data
public class ShareDeviceResponse extends BaseResponse {

    /**
     * link : https://www.baidu.com
     * imgUrl : https://example.com/image.png
     */

    private String link;
    private String imgUrl;


}
