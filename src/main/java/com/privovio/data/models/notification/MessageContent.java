/*
 * Top-level message body that pairs the displayed notification with its data, passed between
 * components as a Parcelable. Both parts are written as nested parcelables, so either one may be
 * null and reads back as null.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageContent implements Parcelable {
    public Notification notification;
    public MessageData data;

    public static final Creator<MessageContent> CREATOR = new Creator<MessageContent>() {
        @Override
        public MessageContent createFromParcel(Parcel in) {
            return new MessageContent(in);
        }

        @Override
        public MessageContent[] newArray(int size) {
            return new MessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(notification, i);
        parcel.writeParcelable(data, i);
    }

    /**
     * The class loaders of the declared types are used to resolve the class names stored by
     * writeParcelable.
     */
    protected MessageContent(Parcel in) {
        notification = in.readParcelable(Notification.class.getClassLoader());
        data = in.readParcelable(MessageData.class.getClassLoader());
    }

    public MessageContent() {
    }
}
