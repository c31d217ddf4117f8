/*
 * Carries a name and three optional strings between Android components as a Parcelable. The Parcel
 * constructor reads back exactly the four strings that writeToParcel writes, in the same order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

data class LocationParams(
    var name: String,
    var up_id: String ?= null,
    var location_type: String ?= null,
    var extra_type: String ?= null
) : Parcelable {
    /**
     * These are body properties, so they are not parceled: after unparceling they revert to false
     * and empty. They are also ignored by equals and copy.
     */
    var isChecked = false
    var tempId = ""

    constructor(name: String) : this(name, null, null, null)

    /**
     * The !! on name holds because writeToParcel always writes it from a non-null property.
     */
    constructor(parcel: Parcel) : this (
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(up_id)
        parcel.writeString(location_type)
        parcel.writeString(extra_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationParams> {
        override fun createFromParcel(parcel: Parcel): LocationParams {
            return LocationParams(parcel)
        }

        override fun newArray(size: Int): Array<LocationParams?> {
            return arrayOfNulls(size)
        }
    }
}
