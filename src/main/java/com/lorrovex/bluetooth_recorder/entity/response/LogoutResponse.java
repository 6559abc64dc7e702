package com.lorrovex.bluetooth_recorder.entity.response;

import lombok.Data;

/**
 * The answer carries only success and error, from BaseResponse.
 */
@Data
public class LogoutResponse extends BaseResponse {

}
