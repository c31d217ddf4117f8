/*
 * Holds a single optional link string and writes it to a Parcel with one writeString call, which
 * also carries null, so no presence marker is needed.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class DisplayBlockImage(
    val link: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayBlockImage> {
        override fun createFromParcel(parcel: Parcel): DisplayBlockImage =
            DisplayBlockImage(parcel)

        override fun newArray(size: Int): Array<DisplayBlockImage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
    }

    /**
     * Reads the one string that writeToParcel wrote; nothing else is stored.
     */
    private constructor(parcel: Parcel) : this(
        link = parcel.readString()
    )
}
