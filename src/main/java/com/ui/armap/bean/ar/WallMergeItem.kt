/*
 * Names one wall of one room for merging, using a room id and two wall ids. Gson fills the fields
 * through the @SerializedName keys, and the Parcel carries them as three strings in declaration
 * order.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WallMergeItem(
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("wall_end_id")
    val wallStartId: String,
    @SerializedName("wall_start_id")
    val wallEndId: String
) : Parcelable {
    /**
     * Each readString is forced non-null, so the parcel must come from writeToParcel, which always
     * writes three non-null strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(wallStartId)
        parcel.writeString(wallEndId)
    }

    companion object CREATOR : Parcelable.Creator<WallMergeItem> {
        override fun createFromParcel(parcel: Parcel): WallMergeItem {
            return WallMergeItem(parcel)
        }

        override fun newArray(size: Int): Array<WallMergeItem?> {
            return arrayOfNulls(size)
        }
    }
}
