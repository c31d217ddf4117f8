/*
 * Data part of a message: a url, a type string, a reference id, a timestamp and a payload object.
 * Gson maps it from JSON, and it is parcelled in a fixed order that the Parcel constructor
 * mirrors.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageData implements Parcelable {
    public String url;
    public String type;
    @SerializedName("ref_id")
    public String refId;
    public long timestamp;
    public MessagePayloads payloads;

    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        @Override
        public MessageData createFromParcel(Parcel in) {
            return new MessageData(in);
        }

        @Override
        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(type);
        parcel.writeString(refId);
        parcel.writeLong(timestamp);
        // writeParcelable stores the runtime class name. A subclass such as RemoteCallPayloads is
        // therefore rebuilt by its own CREATOR when read back, not as a plain MessagePayloads.
        parcel.writeParcelable(payloads, i);
    }

    protected MessageData(Parcel in) {
        url = in.readString();
        type = in.readString();
        refId = in.readString();
        timestamp = in.readLong();
        payloads = in.readParcelable(MessagePayloads.class.getClassLoader());
    }

    public MessageData() {
    }
}
