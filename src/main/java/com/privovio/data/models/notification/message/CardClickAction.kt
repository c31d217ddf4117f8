/*
 * Carries where a card click leads: a link, a path, a base URL type, a name and optional nested
 * params. Gson fills it from JSON, where the base_url_type key maps to baseUrl, and Android passes
 * it between components as a Parcelable. The parcel constructor reads four strings, an int marker
 * and then the params' own fields, in exactly the order writeToParcel writes them.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardClickAction(
    val link: String?,
    val path: String?,
    @SerializedName("base_url_type") val baseUrl: String?,
    val name: String?,
    val params: CardClickActionParams?
):Parcelable{
    /**
     * Field order here must match writeToParcel exactly, because Parcel stores no field names and
     * a swap would read values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) CardClickActionParams.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(path)
        parcel.writeString(baseUrl)
        parcel.writeString(name)
        // A presence marker precedes the optional nested params
        if (params != null) {
            parcel.writeInt(1)
            // Params are written inline rather than through writeParcelable, so the constructor
            // reads them back with CREATOR directly and not with readParcelable.
            params.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardClickAction> {
        override fun createFromParcel(parcel: Parcel): CardClickAction {
            return CardClickAction(parcel)
        }

        override fun newArray(size: Int): Array<CardClickAction?> {
            return arrayOfNulls(size)
        }
    }
}
