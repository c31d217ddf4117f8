/*
 * Payload of a staff join message with a worker id and a reference id, mapped by Gson and
 * parcelled as two strings.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;

public class StaffJoinPayloads extends MessagePayloads {
    public String worker_id;
    public String ref_id;

    public static final Creator<StaffJoinPayloads> CREATOR = new Creator<StaffJoinPayloads>() {
        @Override
        public StaffJoinPayloads createFromParcel(Parcel in) {
            return new StaffJoinPayloads(in);
        }

        @Override
        public StaffJoinPayloads[] newArray(int size) {
            return new StaffJoinPayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(worker_id);
        parcel.writeString(ref_id);
    }

    /**
     * Reads worker_id and then ref_id, matching the write order. Swapping either side would
     * exchange the two ids.
     */
    protected StaffJoinPayloads(Parcel in) {
        worker_id = in.readString();
        ref_id = in.readString();
    }

    public StaffJoinPayloads() {
    }
}
