/*
 * Payload of a device-found message: one uah device, lists of uda and uda lite devices, and a
 * controller id. Gson fills these from the JSON keys, and the object travels between components as
 * a Parcelable. The parcel starts with whatever MessagePayloads writes, followed by the fields in
 * a fixed order that the Parcel constructor mirrors.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceFoundPayloads extends MessagePayloads {
    public String controller_id;

    @SerializedName("uah_id")
    public DeviceFoundInfo uahId;
    @SerializedName("uda_id")
    public List<DeviceFoundInfo> udaId;
    @SerializedName("uda_lite_id")
    public List<DeviceFoundInfo> udaLiteId;

    public static final Parcelable.Creator<DeviceFoundPayloads> CREATOR = new Parcelable.Creator<DeviceFoundPayloads>() {
        @Override
        public DeviceFoundPayloads createFromParcel(Parcel source) {
            return new DeviceFoundPayloads(source);
        }

        @Override
        public DeviceFoundPayloads[] newArray(int size) {
            return new DeviceFoundPayloads[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, matched by super(in) in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.uahId, flags);
        // A null list is written as a marker, so createTypedArrayList reads it back as null rather
        // than as an empty list.
        dest.writeTypedList(this.udaId);
        dest.writeTypedList(this.udaLiteId);
        dest.writeString(this.controller_id);
    }


    protected DeviceFoundPayloads(Parcel in) {
        super(in);
        // Uses the DeviceFoundInfo class loader so the class name stored by writeParcelable
        // resolves to its CREATOR.
        this.uahId = in.readParcelable(DeviceFoundInfo.class.getClassLoader());
        this.udaId = in.createTypedArrayList(DeviceFoundInfo.CREATOR);
        this.udaLiteId = in.createTypedArrayList(DeviceFoundInfo.CREATOR);
        this.controller_id = in.readString();
    }

    public DeviceFoundPayloads() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
