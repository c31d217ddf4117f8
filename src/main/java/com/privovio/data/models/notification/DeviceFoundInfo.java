/*
 * Id and name of a found device, mapped from JSON by Gson and passed between Android components as
 * a Parcelable.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceFoundInfo implements Parcelable {
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_name")
    public String deviceName;

    public static final Creator<DeviceFoundInfo> CREATOR = new Creator<DeviceFoundInfo>() {
        @Override
        public DeviceFoundInfo createFromParcel(Parcel in) {
            return new DeviceFoundInfo(in);
        }

        @Override
        public DeviceFoundInfo[] newArray(int size) {
            return new DeviceFoundInfo[size];
        }
    };

    /**
     * Reads the two strings in the same order writeToParcel writes them. Changing one order
     * without the other would swap id and name.
     */
    protected DeviceFoundInfo(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceId);
        parcel.writeString(deviceName);
    }
}
