/*
 * Wraps a single nullable raw string so it can be passed as a Parcelable.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class AccessPayloadParam(
    val raw: String? = null,
) : Parcelable {
    /**
     * readString can return null, and raw accepts it, so a null value survives a round trip
     * unchanged.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raw)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessPayloadParam> {
        override fun createFromParcel(parcel: Parcel): AccessPayloadParam {
            return AccessPayloadParam(parcel)
        }

        override fun newArray(size: Int): Array<AccessPayloadParam?> {
            return arrayOfNulls(size)
        }
    }
}
