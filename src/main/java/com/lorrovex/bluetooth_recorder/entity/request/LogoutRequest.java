package com.lorrovex.bluetooth_recorder.entity.request;

import lombok.Data;

/**
 * Body of POST /logout: the session to close.
 */
@Data
public class LogoutRequest {

    /**
     * The session id to end, as sent in other request bodies.
     */
    private String sessid;
}
