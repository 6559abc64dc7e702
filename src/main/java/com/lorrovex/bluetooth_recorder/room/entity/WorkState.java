/*
 * Room entity storing a board's last work state, one row per mac, since mac is the non-null
 * primary key. Fields without @ColumnInfo, such as type, are still stored as columns named after
 * the field.
 */
package com.lorrovex.bluetooth_recorder.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lorrovex.bluetooth_recorder.utils.GsonUtil;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 板块上次工作状态
 * */
@Data
@NoArgsConstructor
@Entity(tableName = "WorkState")
public class WorkState {

    //hang name
    @ColumnInfo(name = "name")
    private String name;

    //mac address
    @ColumnInfo(name = "mac")
    @PrimaryKey
    @NonNull
    private String mac;


    //types and total of cu
    @ColumnInfo(name = "work_status")
    private String work_status;

    @ColumnInfo(name = "chan1")
    private String chan1;

    @ColumnInfo(name = "chan2")
    private String chan2;

    //type of device
    private int type;

    //save the work_status lastTime
    @ColumnInfo(name = "lastTime")
    private String lastTime;

    @Override
    public String toString() {
        return GsonUtil.GSON.toJson(this);
    }
}
