/*
 * Holds a single nullable custom_id string, which it writes to a Parcel as one string and reads
 * back the same way.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClickHeaderItem(
    val custom_id:String?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custom_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickHeaderItem> {
        override fun createFromParcel(parcel: Parcel): ClickHeaderItem {
            return ClickHeaderItem(parcel)
        }

        override fun newArray(size: Int): Array<ClickHeaderItem?> {
            return arrayOfNulls(size)
        }
    }
}
