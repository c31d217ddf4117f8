/*
 * Carries a category's icon and type strings across a Parcel, writing them in field order and
 * rebuilding the object from them in that same order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class DisplayCategory(
    val icon: String?,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayCategory> {
        override fun createFromParcel(parcel: Parcel): DisplayCategory {
            // Reads must follow the write order: icon first, then type.
            return DisplayCategory(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DisplayCategory?> {
            return arrayOfNulls(size)
        }
    }
}
