/*
 * Base of the message payload types. It has no fields, writes nothing to a parcel and reads
 * nothing, so subclasses that call super add no bytes.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagePayloads implements Parcelable {
    public static final Creator<MessagePayloads> CREATOR = new Creator<MessagePayloads>() {
        @Override
        public MessagePayloads createFromParcel(Parcel in) {
            return new MessagePayloads(in);
        }

        @Override
        public MessagePayloads[] newArray(int size) {
            return new MessagePayloads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. DeviceFoundPayloads still calls this first, and the empty write keeps its
     * layout in step with super(in).
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    protected MessagePayloads(Parcel in) {
    }

    public MessagePayloads() {
    }
}
