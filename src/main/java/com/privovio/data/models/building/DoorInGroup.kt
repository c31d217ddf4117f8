/*
 * Holds one door location from JSON and implements Parcelable by hand, writing id, locationName
 * and doorType in that order and reading them back in the same order.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorInGroup(
    @SerializedName("door_location_id") val id: String,
    @SerializedName("door_location_name") var locationName: String,
    @SerializedName("door_type") var doorType: String?
):Parcelable {
    /**
     * Field order must match writeToParcel; a null id or locationName in the parcel makes the !!
     * assertions throw, while doorType may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(locationName)
        parcel.writeString(doorType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorInGroup> {
        override fun createFromParcel(parcel: Parcel): DoorInGroup {
            return DoorInGroup(parcel)
        }

        override fun newArray(size: Int): Array<DoorInGroup?> {
            return arrayOfNulls(size)
        }
    }
}
