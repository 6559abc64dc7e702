/*
 * Holds downloaded history as a frame count plus time labels and float-array readings; toString
 * renders the whole object as JSON through GsonUtil.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import com.lorrovex.bluetooth_recorder.utils.GsonUtil;

import java.util.ArrayList;

import lombok.Data;

@Data
public class DownHistoryData  {

    private int frame_num;
    private ArrayList<String> time_list = new ArrayList<>();
    private ArrayList<float[]> data_list = new ArrayList<>();


    @Override
    public String toString( ) {
        return GsonUtil.GSON.toJson(this);
    }
}
