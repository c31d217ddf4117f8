/*
 * Payload of a device update message that carries only the device id, filled by Gson and parcelled
 * as a single string.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;

public class DeviceUpdatePayloads extends MessagePayloads {
    public String device_id;

    public static final Creator<DeviceUpdatePayloads> CREATOR = new Creator<DeviceUpdatePayloads>() {
        @Override
        public DeviceUpdatePayloads createFromParcel(Parcel in) {
            return new DeviceUpdatePayloads(in);
        }

        @Override
        public DeviceUpdatePayloads[] newArray(int size) {
            return new DeviceUpdatePayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only device_id goes into the parcel, and the Parcel constructor reads back just that one
     * string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(device_id);
    }

    protected DeviceUpdatePayloads(Parcel in) {
        device_id = in.readString();
    }

    public DeviceUpdatePayloads() {
    }
}
