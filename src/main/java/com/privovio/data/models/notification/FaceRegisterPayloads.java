/*
 * Payload of a face registration message carrying a worker id, mapped by Gson and parcelled as one
 * string.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;

public class FaceRegisterPayloads extends MessagePayloads {
    public String worker_id;

    public FaceRegisterPayloads() {
    }

    public static final Creator<FaceRegisterPayloads> CREATOR = new Creator<FaceRegisterPayloads>() {
        @Override
        public FaceRegisterPayloads createFromParcel(Parcel in) {
            return new FaceRegisterPayloads(in);
        }

        @Override
        public FaceRegisterPayloads[] newArray(int size) {
            return new FaceRegisterPayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(worker_id);
    }

    /**
     * Reads the single worker_id string written by writeToParcel; nothing else is stored in the
     * parcel.
     */
    protected FaceRegisterPayloads(Parcel in) {
        worker_id = in.readString();
    }
}
