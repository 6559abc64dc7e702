package com.lorrovex.bluetooth_recorder.entity.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of POST loginApp. LoginVM passes both values already Base64-encoded.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginRequest {

    private String username;

    /**
     * Expected already Base64-encoded; nothing here encodes it.
     */
    private String password;
}
