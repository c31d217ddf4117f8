/*
 * Wraps a single nullable address and passes it through Parcel as one string, which the parcel
 * constructor reads back, so a null address survives the round trip.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

data class LocationParam(
    var address: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationParam> {
        override fun createFromParcel(parcel: Parcel): LocationParam {
            return LocationParam(parcel)
        }

        override fun newArray(size: Int): Array<LocationParam?> {
            return arrayOfNulls(size)
        }
    }
}
