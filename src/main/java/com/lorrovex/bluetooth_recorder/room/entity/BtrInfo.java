package com.lorrovex.bluetooth_recorder.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lorrovex.bluetooth_recorder.utils.GsonUtil;

import lombok.Data;

/**
 * 记录仪基本信息
 */
@Entity(tableName = "BtrInfo")
@Data
public class BtrInfo {
    //bluetooth address
    @ColumnInfo(name = "mac")
    @PrimaryKey
    @NonNull
    private String mac;

    //device name
    @ColumnInfo(name = "name")
    private String name;

    //serial number
    @ColumnInfo(name = "sn_num")
    @NonNull
    private String sn_num;

    //type of Device
    @ColumnInfo(name = "type")
    private int type = 1;

    //接收用的文件名称
    @ColumnInfo(name = "info_table")
    private String info_table;

    //关于板块的信息
    //data_total
    private int data_num;

    //the total number of chan
    private int chan_num;

    /**
     * Fields without ColumnInfo still become columns named after the field.
     */
    private String company;

    //this number is car number
    private String car_num;

    //transport number
    private String transport_num;

    /**
     * Room needs this constructor; mac is the primary key and sn_num is non-null, so both must be
     * set before insert. Other fields keep defaults, with type starting at 1.
     */
    public BtrInfo(@NonNull String mac, @NonNull String sn_num) {
        this.mac = mac;
        this.sn_num = sn_num;
    }

    /**
     * Serializes every field to JSON through the shared Gson instance, so adding a field changes
     * this output.
     */
    public String toString() {
        return GsonUtil.GSON.toJson(this);
    }

}
