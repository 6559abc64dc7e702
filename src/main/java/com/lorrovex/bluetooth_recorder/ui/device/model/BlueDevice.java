/*
 * Holds one scanned Bluetooth device's identity, readings and raw broadcast payload, and lets it
 * travel between Android components as a Parcel. writeToParcel and the Parcel constructor handle
 * the same fields in the same order, and each nullable Integer is preceded by a 0/1 presence byte,
 * so adding, removing or reordering a field means changing both in step. Lombok's @Data supplies
 * the accessors, while toString is replaced by a Gson JSON dump of the whole object.
 */
package com.lorrovex.bluetooth_recorder.ui.device.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;
import com.lorrovex.bluetooth_recorder.utils.GsonUtil;

import lombok.Data;

@Data
public class BlueDevice implements Parcelable {
    private Integer type;
    /**
     * 蓝牙的MAC
     */
    private String mac;
    /**
     * 序列号  扫描出来的成员
     */
    private String sn;
    private String time;

    /**
     * 名称
     */
    private String name;

    /**
     * 工作状态
     */
    private Integer workStatus;

    private String dataStatus;

    /**
     * 信号强度
     */
    private Integer signal;
    /**
     * 电量
     */
    private Integer battery;

    //Ble的设备
    private BleDevice bleDevice;

    /**
     * 设备数据1
     */
    private String deviceData1;
    private Integer deviceData1Status;
    private Integer deviceData1Type;
    /**
     * 设备数据2
     */
    private String deviceData2;
    private Integer deviceData2Status;
    private Integer deviceData2Type;

    /**
     * 在广播数据中，存储的有效数据
     */
    private byte [] data;

    public BlueDevice() {
    }

    /**
     * Rebuilds a device from a Parcel written by writeToParcel. For each Integer, a leading byte
     * of 0 means null and anything else means an int follows. For example, bytes 1 then 42 give
     * type 42, while a lone 0 leaves type null and the next read starts at mac.
     */
    protected BlueDevice(Parcel in) {
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        mac = in.readString();
        sn = in.readString();
        time = in.readString();
        name = in.readString();
        if (in.readByte() == 0) {
            workStatus = null;
        } else {
            workStatus = in.readInt();
        }
        dataStatus = in.readString();
        if (in.readByte() == 0) {
            signal = null;
        } else {
            signal = in.readInt();
        }
        if (in.readByte() == 0) {
            battery = null;
        } else {
            battery = in.readInt();
        }
        // The BleDevice class loader is passed so the Parcel can instantiate the library's class
        // when unmarshalling.
        bleDevice = in.readParcelable(BleDevice.class.getClassLoader());
        deviceData1 = in.readString();
        if (in.readByte() == 0) {
            deviceData1Status = null;
        } else {
            deviceData1Status = in.readInt();
        }
        if (in.readByte() == 0) {
            deviceData1Type = null;
        } else {
            deviceData1Type = in.readInt();
        }
        deviceData2 = in.readString();
        if (in.readByte() == 0) {
            deviceData2Status = null;
        } else {
            deviceData2Status = in.readInt();
        }
        if (in.readByte() == 0) {
            deviceData2Type = null;
        } else {
            deviceData2Type = in.readInt();
        }
        // This is read last because writeToParcel writes it last, and a null array written this
        // way comes back null.
        data = in.createByteArray();
    }

    /**
     * Android looks up this static field by name when creating BlueDevice objects or arrays from a
     * Parcel.
     */
    public static final Creator<BlueDevice> CREATOR = new Creator<BlueDevice>() {
        @Override
        public BlueDevice createFromParcel(Parcel in) {
            return new BlueDevice(in);
        }

        @Override
        public BlueDevice[] newArray(int size) {
            return new BlueDevice[size];
        }
    };

    @Override
    public String toString() {
        // Serializes every field through the shared Gson instance, including the nested BleDevice
        // and the data bytes, so log output is JSON rather than Lombok's generated format.
        return GsonUtil.GSON.toJson(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The presence byte lets a null Integer be written, since writeInt takes a primitive and
        // unboxing null would throw.
        if (type == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(type);
        }
        parcel.writeString(mac);
        parcel.writeString(sn);
        parcel.writeString(time);
        parcel.writeString(name);
        if (workStatus == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(workStatus);
        }
        parcel.writeString(dataStatus);
        if (signal == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(signal);
        }
        if (battery == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(battery);
        }
        // writeParcelable marks a null bleDevice so that readParcelable returns null on the other
        // side.
        parcel.writeParcelable(bleDevice, i);
        parcel.writeString(deviceData1);
        if (deviceData1Status == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(deviceData1Status);
        }
        if (deviceData1Type == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(deviceData1Type);
        }
        parcel.writeString(deviceData2);
        if (deviceData2Status == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(deviceData2Status);
        }
        if (deviceData2Type == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(deviceData2Type);
        }
        parcel.writeByteArray(data);
    }
}
