/*
 * Payload of a staff accept message carrying the worker's id, name, avatar and email plus review
 * and message ids. Gson maps it from JSON, and it is parcelled as six strings.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;

public class StaffAcceptPayloads extends MessagePayloads {
    public String worker_id;
    public String worker_name;
    public String avatar;
    public String email;
    public String review_id;
    public String message_id;

    public static final Creator<StaffAcceptPayloads> CREATOR = new Creator<StaffAcceptPayloads>() {
        @Override
        public StaffAcceptPayloads createFromParcel(Parcel in) {
            return new StaffAcceptPayloads(in);
        }

        @Override
        public StaffAcceptPayloads[] newArray(int size) {
            return new StaffAcceptPayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in declaration order. The base class writes nothing, so the layout
     * matches the reader without a super call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(worker_id);
        parcel.writeString(worker_name);
        parcel.writeString(avatar);
        parcel.writeString(email);
        parcel.writeString(review_id);
        parcel.writeString(message_id);
    }

    /**
     * Reads the strings back in that order; each one is null if it was null when written.
     */
    protected StaffAcceptPayloads(Parcel in) {
        worker_id = in.readString();
        worker_name = in.readString();
        avatar = in.readString();
        email = in.readString();
        review_id = in.readString();
        message_id = in.readString();
    }

    public StaffAcceptPayloads() {
    }
}
