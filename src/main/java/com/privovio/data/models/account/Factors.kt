/*
 * Holds the email and sms factor settings mapped from JSON by Gson. It parcels them by calling
 * each nested object's own writeToParcel in turn.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Factors(
    @SerializedName("email")
    val email: Email,
    @SerializedName("sms")
    val sms: Sms
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        email.writeToParcel(parcel, 0)
        sms.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Factors> {
        /**
         * Parcel reads are positional, so this must mirror writeToParcel's order; swapping it
         * would feed the sms bytes to the Email creator.
         */
        override fun createFromParcel(parcel: Parcel): Factors {
            return Factors(
                Email.CREATOR.createFromParcel(parcel),
                Sms.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Factors?> {
            return arrayOfNulls(size)
        }
    }
}
