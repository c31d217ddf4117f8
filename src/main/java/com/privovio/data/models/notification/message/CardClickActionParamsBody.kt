/*
 * Holds three optional strings from JSON, mapping ticket_id to ticketId and unique_id to uniqueId.
 * They are flattened to a Parcel in declaration order and rebuilt in that same order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardClickActionParamsBody(
    @SerializedName("ticket_id") val ticketId:String?,
    val tab:String?,
    @SerializedName("unique_id") val uniqueId:String?
):Parcelable{
    /**
     * Reading follows the write order ticketId, tab, uniqueId; a string written as null reads back
     * as null, so a field missing from the JSON is still null after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketId)
        parcel.writeString(tab)
        parcel.writeString(uniqueId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardClickActionParamsBody> {
        override fun createFromParcel(parcel: Parcel): CardClickActionParamsBody {
            return CardClickActionParamsBody(parcel)
        }

        override fun newArray(size: Int): Array<CardClickActionParamsBody?> {
            return arrayOfNulls(size)
        }
    }

}
