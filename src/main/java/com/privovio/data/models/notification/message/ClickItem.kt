/*
 * Pairs a name with an optional params object for parcelling. It writes the name, then an int
 * marker, then the params' own fields if the marker is 1.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClickItem(
    val name:String?,
    val params : ClickParamsItem?
):Parcelable{
    /**
     * A nonzero marker delegates to the ClickParamsItem CREATOR on the same parcel; 0 leaves
     * params null without reading further.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) ClickParamsItem.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A presence marker precedes the optional nested params
        if (params != null) {
            parcel.writeInt(1)
            params.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickItem> {
        override fun createFromParcel(parcel: Parcel): ClickItem {
            return ClickItem(parcel)
        }

        override fun newArray(size: Int): Array<ClickItem?> {
            return arrayOfNulls(size)
        }
    }
}
