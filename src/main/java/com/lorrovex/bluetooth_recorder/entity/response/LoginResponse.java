/*
 * Adds a session id, the last login value and the wxname and wxprofile strings to the shared
 * success and error fields.
 */
package com.lorrovex.bluetooth_recorder.entity.response;

import lombok.Data;

@Data
public class LoginResponse extends BaseResponse {


    /**
     * sessid :
     * last_login :
     * wxname :
     * wxprofile :
     */

    private String sessid;
    private String last_login;
    private String wxname;
    private String wxprofile;


}
