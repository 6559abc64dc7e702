/*
 * Holds one device's setup and status values as a bean whose getters, setters, equals and toString
 * come from Lombok's @Data. Its reset() puts every field back to the value a new instance starts
 * with, so one object can be cleared and refilled.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import lombok.Data;

/**
 * 设置设备信息
 */
@Data
public class Device0x0100Info {
    private String start_model;             //开始模式
    /**
     * The Integer copy sits beside the text form of the same setting, and null means it has not
     * been filled.
     */
    private Integer start_model_Integer;    //开始模式
    private String stop_model;              //结束模式
    private Integer stop_model_Integer;     //结束模式
    private String  start_time;             //定时模式开始时间
    private String  stop_time;              //定时模式结束时间
    private String data_record_interval;    //数据记录间隔
    private String alarm_record_interval;   //报警记录间隔
    private String power_model;             //电源模式

    private String work_status;             //工作状态
    private Integer work_status_Integer;    //工作状态
    private int channel_num;                //通道数量
    /**
     * Both enable flags start false, the same value reset() gives them.
     */
    private boolean key_enable = false;     //开关机按键是否使能
    private boolean gesture_sensor_enable = false;     //手势传感器是否使能
    private byte[] AllDivDataArr;

    /**
     * Clears all fifteen fields, including stop_time at the end.
     */
    public void reset(){
        this.start_model = null;            //开始模式
        this.start_model_Integer = null;    //开始模式
        this.stop_model = null;             //结束模式
        this.stop_model_Integer = null;     //结束模式
        this.start_time = null;             //定时模式开始时间
        this.data_record_interval = null;   //数据记录间隔
        this.alarm_record_interval = null;  //报警记录间隔
        this.power_model = null;            //电源模式

        this.work_status = null;            //工作状态
        this.work_status_Integer = null;    //工作状态
        // channel_num is a primitive int and cannot hold null, so reset() uses zero for it.
        this.channel_num = 0;               //通道数量
        this.stop_time = null;
        this.key_enable = false;            //开关机按键是否使能
        this.gesture_sensor_enable = false; //手势传感器是否使能
        this.AllDivDataArr = null;
    }
}
