/*
 * Displayable part of a message. It holds text bodies, an icon, an avatar and a title, plus an
 * optional action button with its text, an int status and a finished flag, and a sender string.
 * Gson maps it from JSON. For Parcel transfer the strings are written directly, the two booleans
 * as single bytes and the status as an int.
 */
package com.privovio.data.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Notification implements Parcelable {
    @SerializedName("body")
    public String body;
    @SerializedName("new_body")
    public String newBody;
    @SerializedName("icon")
    public String icon;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("title")
    public String title;
    @SerializedName("has_button")
    public boolean hasButton;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("button_status")
    public int buttonStatus;
    @SerializedName("button_is_finish")
    public boolean buttonIsFinish;
    public String from;

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel order differs from the field declaration order: title is written before
        // avatar, and the Parcel constructor reads them in that same order.
        parcel.writeString(body);
        parcel.writeString(newBody);
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(avatar);
        // Booleans are stored as 1 or 0 bytes; any non-zero byte reads back as true.
        parcel.writeByte((byte) (hasButton ? 1 : 0));
        parcel.writeString(buttonText);
        parcel.writeInt(buttonStatus);
        parcel.writeByte((byte) (buttonIsFinish ? 1 : 0));
        parcel.writeString(from);
    }

    /**
     * Mirrors writeToParcel. Reordering one side without the other shifts every later value, e.g.
     * title and avatar would swap.
     */
    protected Notification(Parcel in) {
        body = in.readString();
        newBody = in.readString();
        icon = in.readString();
        title = in.readString();
        avatar = in.readString();
        hasButton = in.readByte() != 0;
        buttonText = in.readString();
        buttonStatus = in.readInt();
        buttonIsFinish = in.readByte() != 0;
        from = in.readString();
    }

    public Notification() {
    }
}
