/*
 * Wraps an optional location, mapped by Gson from "location", and passes it through an Android
 * Parcel.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResourceData(
    @SerializedName("location")
    val location: Location? = null
): Parcelable {
    /**
     * A leading int marks presence: 0 gives null, and any other value reads a Location through its
     * creator. writeToParcel writes 1 or 0 to match.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) as Location else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceData> {
        override fun createFromParcel(parcel: Parcel): ResourceData = ResourceData(parcel)

        override fun newArray(size: Int): Array<ResourceData?> = arrayOfNulls(size)
    }
}
