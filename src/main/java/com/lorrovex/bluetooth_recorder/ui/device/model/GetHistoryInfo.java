/*
 * Pairs an Integer type with a String message; the one-argument constructor leaves message null,
 * and toString serializes the object to JSON through GsonUtil.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import com.lorrovex.bluetooth_recorder.utils.GsonUtil;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GetHistoryInfo {


    private Integer type;


    private String message;

    public GetHistoryInfo(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return GsonUtil.GSON.toJson(this);
    }
}
