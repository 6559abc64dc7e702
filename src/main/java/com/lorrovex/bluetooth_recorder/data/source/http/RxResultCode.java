/*
 * Names the integer result codes 200 for success and 401 for not logged in.
 */
package com.lorrovex.bluetooth_recorder.data.source.http;

public class RxResultCode {
    public static final int ERR_CODE_NOT_LOGIN = 401;
    /** 服务器返回成功 **/
    public static final int SUCCESS = 200;

}
