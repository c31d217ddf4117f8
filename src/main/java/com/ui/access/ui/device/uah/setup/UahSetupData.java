/*
 * Holds the choices gathered while setting up one device: the device itself, its chosen location
 * and its chosen door, each with a plain getter and setter. It implements Parcelable so the whole
 * set can pass through a Parcel. writeToParcel writes the three fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * both must change together.
 */
package com.ui.access.ui.device.uah.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;

public class UahSetupData implements Parcelable {
    private DA da;
    private DeviceLocation location;
    private Door door;

    public UahSetupData() {
    }

    public DA getDa() {
        return this.da;
    }

    public DeviceLocation getLocation() {
        return this.location;
    }

    public Door getDoor() {
        return this.door;
    }

    public void setDa(DA da) {
        this.da = da;
    }

    public void setLocation(DeviceLocation location) {
        this.location = location;
    }

    public void setDoor(Door door) {
        this.door = door;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.da, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.door, flags);
    }

    /**
     * Each field is read with its own class's loader so the nested Parcelable type can be
     * resolved; a field that was written as null comes back as null.
     */
    protected UahSetupData(Parcel in) {
        this.da = in.readParcelable(DA.class.getClassLoader());
        this.location = in.readParcelable(DeviceLocation.class.getClassLoader());
        this.door = in.readParcelable(Door.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UahSetupData> CREATOR = new Parcelable.Creator<UahSetupData>() {
        public UahSetupData createFromParcel(Parcel source) {
            return new UahSetupData(source);
        }

        public UahSetupData[] newArray(int size) {
            return new UahSetupData[size];
        }
    };
}
