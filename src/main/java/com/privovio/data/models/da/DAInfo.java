/*
 * Groups one DA under uah with two DA lists, uda and udaLite (JSON key uda_lite), and parcels them
 * in field order.
 */
package com.privovio.data.models.da;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DAInfo implements Parcelable {
    public DA uah;
    public ArrayList<DA> uda;
    @SerializedName("uda_lite")
    public ArrayList<DA> udaLite;

    /**
     * Reads uah, then uda, then udaLite, matching writeToParcel; a list written as null comes back
     * null.
     */
    protected DAInfo(Parcel in) {
        uah = in.readParcelable(DA.class.getClassLoader());
        uda = in.createTypedArrayList(DA.CREATOR);
        udaLite = in.createTypedArrayList(DA.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uah, flags);
        dest.writeTypedList(uda);
        dest.writeTypedList(udaLite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DAInfo> CREATOR = new Creator<DAInfo>() {
        @Override
        public DAInfo createFromParcel(Parcel in) {
            return new DAInfo(in);
        }

        @Override
        public DAInfo[] newArray(int size) {
            return new DAInfo[size];
        }
    };
}
