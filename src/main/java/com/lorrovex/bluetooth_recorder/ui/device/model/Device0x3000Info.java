package com.lorrovex.bluetooth_recorder.ui.device.model;

import lombok.Data;

/**
 * 设置vin码信息
 */
@Data
public class Device0x3000Info {
    /**
     * Every field starts as null until it is set.
     */
    private String device_name;     //设备名称
    private String company_name;    //生产商名称
    private String product_name;    //出厂批次
    private String shelf_no;        //货签码
    private String waybill_no;      //运单号
    private String car_no;          //车牌号
    private byte[] dataInfo;            //数据包
}
