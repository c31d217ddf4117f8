/*
 * Id, type, name and icon of a message source, mapped from JSON and parcelled as four strings.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageSource implements Parcelable {
    public String id;
    public String type;
    public String name;
    public String icon;

    public static final Creator<MessageSource> CREATOR = new Creator<MessageSource>() {
        @Override
        public MessageSource createFromParcel(Parcel in) {
            return new MessageSource(in);
        }

        @Override
        public MessageSource[] newArray(int size) {
            return new MessageSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeString(name);
        parcel.writeString(icon);
    }

    /**
     * Reads the four strings in write order. A string written as null reads back as null, so any
     * field may be null.
     */
    protected MessageSource(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public MessageSource() {
    }
}
