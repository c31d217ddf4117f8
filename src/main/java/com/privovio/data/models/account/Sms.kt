/*
 * Holds an SMS status string read from JSON and parcels it as one string.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sms(
    @SerializedName("status")
    val status: String
)
    : Parcelable {
    /**
     * The !! throws if the parcel holds a null string. writeToParcel always writes the non-null
     * status, so a round trip of its own output succeeds.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sms> {
        override fun createFromParcel(parcel: Parcel): Sms {
            return Sms(parcel)
        }

        override fun newArray(size: Int): Array<Sms?> {
            return arrayOfNulls(size)
        }
    }
}
