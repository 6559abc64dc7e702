/*
 * Holds int codes for device type, data status, work status, channel type and start and stop
 * modes. It also holds two string keys whose values equal their own names.
 */
package com.lorrovex.bluetooth_recorder.entity;

public class Constants {

    /**
     * Device type codes are 1, 2, 4 and 6, so they are not consecutive and cannot be used directly
     * as array positions.
     */
    public static final int DEVICE_TYPE_CARD = 1;
    public static final int DEVICE_TYPE_KEY = 2;
    public static final int DEVICE_TYPE_RECORDER = 4;
    public static final int DEVICE_TYPE_SUGAR = 6;
    public static final int DATA_STATUS_NORMAL = 0;//正常数据
    public static final int DATA_STATUS_ABNORMAL = 1;//断点或空白数据
    public static final int WORK_STATUS_STOP = 0;//0：停止
    public static final int WORK_STATUS_LAUNCH = 1;//1：发射
    public static final int WORK_STATUS_OFFLINE = 2;//2：离线
    public static final int WORK_STATUS_ALL = 3;//3：全部
    public static final String LANGUAGE_SETTINGS = "LANGUAGE_SETTINGS";
    public static final String SHARE_FORMAT = "SHARE_FORMAT";

    public static final int CHAN_TYPE_WEN = 1;//通道类型：1温度，2湿度
    public static final int CHAN_TYPE_SHI = 2;//通道类型：1温度，2湿度


    /**
     * Start and stop codes overlap, with 0 and 1 appearing in both groups. A value is only
     * meaningful once you know which group it belongs to.
     */
    public static final int TYPE_START_MODEL_KEY_START = 0;//按键开始
    public static final int TYPE_START_MODEL_TIMING = 1;//定时开始
    public static final int TYPE_STOP_MODEL_IN_OUT = 0;//进出触发
    public static final int TYPE_STOP_MODEL_FULL_STOP = 1;//充满停止
    public static final int TYPE_STOP_MODEL_TIMING_STOP = 2;//定时停止
    public static final int TYPE_STOP_MODEL_KEY_STOP = 3;//按键停止
}
