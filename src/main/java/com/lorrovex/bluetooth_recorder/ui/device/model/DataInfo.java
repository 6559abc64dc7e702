/*
 * Carries one channel's name, unit, upper and lower warning limits and a history of readings, and
 * can be passed between Android components as a Parcel. The nested HistoryData keeps time strings
 * and float values in two separate lists and is written as one Serializable block rather than
 * field by field. The Parcel constructor must read in the order writeToParcel writes: name,
 * history, upper limit, lower limit, unit.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class DataInfo implements Parcelable {
    /**
     * HistoryData is Serializable so writeSerializable can store both lists in a single call.
     * ArrayList is itself Serializable, so the lists are serialized along with it.
     */
    public static class HistoryData implements Serializable{

        private ArrayList<String> time_list;

        private ArrayList<Float> data_list;

        public ArrayList<String> getTime_list() {
            return time_list;
        }

        public void setTime_list(ArrayList<String> time_list) {
            this.time_list = time_list;
        }


        public ArrayList<Float> getData_list() {
            return data_list;
        }

        public void setData_list(ArrayList<Float> data_list) {
            this.data_list = data_list;
        }
    }
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit;

    public Float getWarn_top() {
        return warn_top;
    }

    public void setWarn_top(Float warn_top) {
        this.warn_top = warn_top;
    }

    public Float getWarn_floor() {
        return warn_floor;
    }

    public void setWarn_floor(Float warn_floor) {
        this.warn_floor = warn_floor;
    }

    private Float warn_top;

    private Float warn_floor;

    public String getChan_name() {
        return chan_name;
    }

    public void setChan_name(String chan_name) {
        this.chan_name = chan_name;
    }

    private String chan_name;

    public HistoryData getHistoryData() {
        return historyData;
    }

    public void setHistoryData(HistoryData historyData) {
        this.historyData = historyData;
    }

    private HistoryData historyData;

    public DataInfo() {
    }

    protected DataInfo(Parcel in) {
        chan_name = in.readString();
        historyData = (HistoryData) in.readSerializable();
        // The limits are read back as plain floats, so a null limit, which was written as 0, comes
        // back as 0 rather than null.
        warn_top = in.readFloat();
        warn_floor =in.readFloat();
        unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chan_name);
        dest.writeSerializable(historyData);
        // A null limit is written as 0 because writeFloat takes a primitive and unboxing null
        // would throw.
        dest.writeFloat(warn_top!=null?warn_top:0);
        dest.writeFloat(warn_floor!=null?warn_floor:0);
        dest.writeString(unit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataInfo> CREATOR = new Creator<DataInfo>() {
        @Override
        public DataInfo createFromParcel(Parcel in) {
            return new DataInfo(in);
        }

        @Override
        public DataInfo[] newArray(int size) {
            return new DataInfo[size];
        }
    };
}
