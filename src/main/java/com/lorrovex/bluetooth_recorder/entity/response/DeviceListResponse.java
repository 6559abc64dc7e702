/*
 * Models a device list reply as a total count plus entries. Each entry renders as JSON for
 * toString and implements Parcelable. writeToParcel and the Parcel constructor share one field
 * order, and CREATOR rebuilds entries from a Parcel.
 */
package com.lorrovex.bluetooth_recorder.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;

@Data
public class DeviceListResponse extends BaseResponse {


    /**
     * counts : 1
     * results : [{"id":"...","user":"...","sn":"string","type":9815,"mac":"string","share_num":0,"name":"string"}]
     */
    private Integer counts;




    private List<ResultsBean> results;

    @Data
    public static class ResultsBean implements Parcelable {
        /**
         * id :
         * user :
         * sn : string
         * type : 9815
         * mac : string
         * share_num : 0
         * name : string
         */

        private String id;
        private String user;
        private String sn;
        private Integer type;
        private String mac;
        private Integer share_num;
        private String name;

        /**
         * Not among the documented JSON keys, yet carried through the Parcel like the other
         * fields.
         */
        private Integer deviceType;

        /**
         * Declared explicitly because adding the Parcel constructor removes the implicit
         * no-argument one.
         */
        public ResultsBean() {}

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift
         * every later read onto the wrong bytes.
         */
        protected ResultsBean(Parcel in) {
            id = in.readString();
            user = in.readString();
            sn = in.readString();
            // A leading byte marks whether the Integer was present: 0 leaves the field null and
            // reads no int, any other value reads the int that follows.
            if (in.readByte() == 0) {
                type = null;
            } else {
                type = in.readInt();
            }
            mac = in.readString();
            if (in.readByte() == 0) {
                share_num = null;
            } else {
                share_num = in.readInt();
            }
            name = in.readString();
            if (in.readByte() == 0) {
                deviceType = null;
            } else {
                deviceType = in.readInt();
            }
        }

        /**
         * Android reads this static field to rebuild single entries and entry arrays from a
         * Parcel.
         */
        public static final Creator<ResultsBean> CREATOR = new Creator<ResultsBean>() {
            @Override
            public ResultsBean createFromParcel(Parcel in) {
                return new ResultsBean(in);
            }

            @Override
            public ResultsBean[] newArray(int size) {
                return new ResultsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero signals that the flattened contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(user);
            parcel.writeString(sn);
            // Each nullable Integer becomes a presence byte plus a value: type 9815 writes byte 1
            // then int 9815, while null writes only byte 0.
            if (type == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(type);
            }
            parcel.writeString(mac);
            if (share_num == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(share_num);
            }
            parcel.writeString(name);
            if (deviceType == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(deviceType);
            }
        }
    }

}
