/*
 * Holds a device's serial number, its software and hardware versions and a set of integer
 * counters, with Lombok generating the accessors.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import lombok.Data;

@Data
public class Device0x0000Info {

    /**
     * 序列号
     */

    private String sn;
    private String software_version;
    private String hardware_version;
    private int electricity;
    private int everyLength;
    private int is_max_record;
    private int max_volume;
    private int sum_num;
    private int history_data_num;
    private int unread_data_num;
    private int flash_write_data_pointer;
    private int need_down_num;

    /**
     * Returns every field to its default, null for the strings and 0 for the ints, so the same
     * object can be filled again.
     */
    public void reset(){

        sn=null;
        software_version= null;
        hardware_version= null;
        electricity= 0;
        everyLength= 0;
        is_max_record= 0;
        max_volume= 0;
        sum_num= 0;
        history_data_num= 0;
        unread_data_num= 0;
        flash_write_data_pointer= 0;
        need_down_num= 0;}
}
