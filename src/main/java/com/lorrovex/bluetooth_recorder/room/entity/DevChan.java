/*
 * Room entity holding one channel's settings for a device. Rows are keyed by the pair sn plus
 * chan_no, so a chan_no may repeat across devices but only once per device. Lombok @Data generates
 * the accessors.
 */
package com.lorrovex.bluetooth_recorder.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.lorrovex.bluetooth_recorder.utils.GsonUtil;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 设备对应的chan的信息
 * */
@Data
@NoArgsConstructor
@Entity(tableName = "DevChan", primaryKeys = {"sn", "chan_no"})
public class DevChan {

    //此面板的整机编号
    @ColumnInfo(name = "sn")
    @NonNull
    private String sn;

    //板中的通道编号
    @ColumnInfo(name = "chan_no")
    private int chan_no;

    //本通道的中文名称（用户定义）
    @ColumnInfo(name = "chan_name")
    private String chan_name;

    //本通道总编号
    @ColumnInfo(name = "channel")
    private int channel;

    //chan_switch 1 为导通
    private int chan_switch = 1;

    //1 为开启通道报警
    private int warn_switch = 1;

    //报警最大值
    private float warn_top = 1f;

    //报警最小值
    private float warn_floor = 1f;


    // Serializes every field to JSON through the shared Gson instance. Because it is declared
    // here, Lombok's @Data does not generate its own toString.
    public String toString() {
       return GsonUtil.GSON.toJson(this);
    }
}
