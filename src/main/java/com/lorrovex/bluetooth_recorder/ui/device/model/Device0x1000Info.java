package com.lorrovex.bluetooth_recorder.ui.device.model;

import lombok.Data;

/**
 * 设置设备通道信息
 */
@Data
public class Device0x1000Info {
    /**
     * Boxed types let an unset field stay null, unlike primitive fields, which default to zero or
     * false.
     */
    private String chan_name;           //通道名称
    private Boolean chan_warn_switch;   //通道警告使能
    private Integer chan_warn_status;   //通道警告状态
    private Boolean chan_switch;        //通道使能
    private Float upper_alarm_limit;    //上限阈值
    private Float lower_alarm_limit;    //下限阈值
    private Integer upper_range;        //上限量程
    private Integer lower_range;        //下限量程
    private Float data;                //实时值
    private String time;                //采集时间
    private Integer workState;          //传感器状态
    /**
     * The array reference is stored as given, so later changes to the caller's array show through.
     */
    private byte[] dataInfo;            //数据包
}
