package com.lorrovex.bluetooth_recorder.ui.device.model;

import lombok.Data;

/**
 * 四种状态设备数
 */
@Data
public class DeviceCount {
    /**
     * All four counts default to zero; nothing here ties total to the sum of the others.
     */
    private int total;  //总数
    private int run;    //运行
    private int stop;   //停止
    private int off;  //断开
}
