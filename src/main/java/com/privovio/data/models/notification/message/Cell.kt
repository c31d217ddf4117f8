/*
 * Describes one cell with an icon URL, link, URL type and title, all nullable, from JSON and
 * flattened to a Parcel as four strings in declaration order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key icon fills iconUrl and base_url_type fills urlType; link and title match their own
 * names.
 */
data class Cell(
    @SerializedName("icon") val iconUrl: String?,
    val link: String?,
    @SerializedName("base_url_type") val urlType: String?,
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(link)
        parcel.writeString(urlType)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cell> {
        override fun createFromParcel(parcel: Parcel): Cell {
            return Cell(parcel)
        }

        override fun newArray(size: Int): Array<Cell?> {
            return arrayOfNulls(size)
        }
    }
}
