/*
 * Building, floor and door of a device location, mapped by Gson and passed as a Parcelable. It
 * builds display labels from the names and compares locations by building and floor ids only.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceLocation implements Parcelable {
    @SerializedName("building_id")
    public String buildingId;
    @SerializedName("building_name")
    public String buildingName;
    @SerializedName("door_id")
    public String doorId;
    @SerializedName("door_name")
    public String doorName;
    @SerializedName("floor_id")
    public String floorId;
    @SerializedName("floor_name")
    public String floorName;

    public DeviceLocation() {
    }

    /**
     * Joins the floor and building names, e.g. "2F" and "Tower A" give "2F, Tower A". A null name
     * appears as the text "null".
     */
    public String getName() {
        return floorName + ", " + buildingName;
    }

    /**
     * Works like getName with the door name in front, e.g. "Main", "2F" and "Tower A" give "Main,
     * 2F, Tower A".
     */
    public String getFullName() {
        return doorName + ", " + floorName + ", " + buildingName;
    }

    /**
     * Two locations on the same floor of the same building are equal even when their doors differ.
     * Door ids and all names are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        return buildingId.equals(((DeviceLocation) obj).buildingId)
                && floorId.equals(((DeviceLocation) obj).floorId);
    }

    public static final Creator<DeviceLocation> CREATOR = new Creator<DeviceLocation>() {
        @Override
        public DeviceLocation createFromParcel(Parcel in) {
            return new DeviceLocation(in);
        }

        @Override
        public DeviceLocation[] newArray(int size) {
            return new DeviceLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(buildingId);
        parcel.writeString(buildingName);
        parcel.writeString(doorId);
        parcel.writeString(doorName);
        parcel.writeString(floorId);
        parcel.writeString(floorName);
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them.
     */
    protected DeviceLocation(Parcel in) {
        buildingId = in.readString();
        buildingName = in.readString();
        doorId = in.readString();
        doorName = in.readString();
        floorId = in.readString();
        floorName = in.readString();
    }
}
