/*
 * Passes one worker's NFC card record through a Parcel. writeToParcel flattens the ten fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Getters and setters let a holder read and update the card fields (note, token, nfc_id,
 * status) on its own copy.
 */
package com.privovio.data.models.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A worker and the NFC card assigned to them (status 1 = assigned, 3 = lost, 0 = none), as the
 * NFC management lists return it. Fields without SerializedName map to JSON keys of the same name.
 */
public class NfcManageResult implements Parcelable {
    private String id;
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String avatar;
    private String token;
    private String note;
    private String nfc_id;
    private int status;

    /**
     * Leaves every string null and status 0, which the class comment reads as no card assigned.
     */
    public NfcManageResult() {
    }

    /**
     * Reads nine strings, then one int, in exactly the order writeToParcel writes them. A Parcel
     * carries no field names, so swapping two reads would silently put one value into another
     * field, such as the token into note.
     */
    protected NfcManageResult(Parcel in) {
        id = in.readString();
        name = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        avatar = in.readString();
        token = in.readString();
        note = in.readString();
        nfc_id = in.readString();
        status = in.readInt();
    }

    public static final Creator<NfcManageResult> CREATOR = new Creator<NfcManageResult>() {
        @Override
        public NfcManageResult createFromParcel(Parcel in) {
            return new NfcManageResult(in);
        }

        @Override
        public NfcManageResult[] newArray(int size) {
            return new NfcManageResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. A new field must go at the
        // same position in both methods, with status kept as the last, int-typed entry.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(token);
        dest.writeString(note);
        dest.writeString(nfc_id);
        dest.writeInt(status);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNfc_id() {
        return nfc_id;
    }

    public void setNfc_id(String nfc_id) {
        this.nfc_id = nfc_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored as given; nothing limits it to the 1, 3 or 0 the class comment lists.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
