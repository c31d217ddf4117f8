/*
 * Packs a header of brief text, an optional category, an optional user and a title into a Parcel
 * and back. Each nested object is written inline by its own writeToParcel after an int flag, and
 * createFromParcel consumes exactly the same sequence.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class DisplayHeader(
    val brief: String?,
    val category: DisplayCategory?,
    val user: DisplayUser?,
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brief)
        // Nullable nested values are preceded by a presence flag
        if (category != null) {
            parcel.writeInt(1)
            category.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayHeader> {
        override fun createFromParcel(parcel: Parcel): DisplayHeader {
            // Each readInt consumes a presence flag, and on a nonzero flag the nested creator
            // reads its fields from the current position, so changing the order in writeToParcel
            // shifts every later field.
            return DisplayHeader(
                parcel.readString(),
                if (parcel.readInt() != 0) DisplayCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) DisplayUser.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DisplayHeader?> {
            return arrayOfNulls(size)
        }
    }
}
