/*
 * Tracks progress through a list of DA objects: setCurrent marks one entry and getNext returns the
 * one after it, so callers step the list in order. A location and a notification id travel with
 * it, and the whole state survives parceling.
 */
package com.privovio.data.models.da;

import android.os.Parcel;
import android.os.Parcelable;

import com.privovio.data.models.notification.DeviceLocation;

import java.util.ArrayList;

public class DASetupOptions implements Parcelable {
    /**
     * Must be set before getNext is called, which dereferences it without a null check.
     */
    private ArrayList<DA> das;
    private DA current;
    private DeviceLocation location;
    private String notificationId;

    public DASetupOptions(ArrayList<DA> das) {
        this.das = das;
    }

    public DA getCurrent() {
        return current;
    }

    public ArrayList<DA> getDas() {
        return das;
    }

    public DeviceLocation getLocation() {
        return location;
    }

    /**
     * DA has no equals override, so indexOf matches current by reference. With das=[a,b,c],
     * current=b gives index 1 and returns c; current=c returns null; a current not in the list
     * gives -1 and returns a.
     */
    public DA getNext() {
        int nextIndex = das.indexOf(current) + 1;
        return nextIndex < das.size() ? das.get(nextIndex) : null;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setCurrent(DA current) {
        this.current = current;
    }

    public void setDas(ArrayList<DA> das) {
        this.das = das;
    }

    public void setLocation(DeviceLocation location) {
        this.location = location;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DASetupOptions> CREATOR = new Creator<DASetupOptions>() {
        @Override
        public DASetupOptions createFromParcel(Parcel in) {
            return new DASetupOptions(in);
        }

        @Override
        public DASetupOptions[] newArray(int size) {
            return new DASetupOptions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // After a round trip, current and the entries of das are separate objects, so the position
        // of current in das is written too and used to point current back at its list entry.
        parcel.writeTypedList(das);
        parcel.writeParcelable(current, i);
        parcel.writeParcelable(location, i);
        parcel.writeString(notificationId);
        parcel.writeInt(das != null ? das.indexOf(current) : -1);
    }

    /**
     * Reads das, current, location, notificationId, then the index, the order writeToParcel writes
     * them.
     */
    protected DASetupOptions(Parcel in) {
        das = in.createTypedArrayList(DA.CREATOR);
        current = in.readParcelable(DA.class.getClassLoader());
        location = in.readParcelable(DeviceLocation.class.getClassLoader());
        notificationId = in.readString();
        int currentIndex = in.readInt();
        // Only a valid index replaces the copy read above; with -1 or an out-of-range value
        // current stays its own copy, which getNext does not find in das and so answers with the
        // first entry.
        if (currentIndex >= 0 && das != null && currentIndex < das.size()) {
            current = das.get(currentIndex);
        }
    }
}
