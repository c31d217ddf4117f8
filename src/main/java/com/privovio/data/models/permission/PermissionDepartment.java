/*
 * Holds six department strings, any of which may be null, and passes them between Android
 * components as a Parcelable.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionDepartment implements Parcelable {
    public String id;
    public String name;
    public String up_ids;
    public String full_name;
    public String site_id;
    public String type;

    public PermissionDepartment() {
    }

    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor; reordering either side
     * shifts every later field into the wrong slot.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.up_ids);
        parcel.writeString(this.full_name);
        parcel.writeString(this.site_id);
        parcel.writeString(this.type);
    }

    protected PermissionDepartment(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.up_ids = parcel.readString();
        this.full_name = parcel.readString();
        this.site_id = parcel.readString();
        this.type = parcel.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<PermissionDepartment> CREATOR = new Parcelable.Creator<PermissionDepartment>() {
        public PermissionDepartment createFromParcel(Parcel parcel) {
            return new PermissionDepartment(parcel);
        }

        public PermissionDepartment[] newArray(int i) {
            return new PermissionDepartment[i];
        }
    };
}
