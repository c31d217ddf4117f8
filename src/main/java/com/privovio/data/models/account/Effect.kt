/*
 * Pairs an access string with an action string from JSON and parcels them as two strings, one
 * after the other.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Effect(
    @SerializedName("access")
    val access: String,
    @SerializedName("action")
    val action: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Effect> {
        override fun createFromParcel(parcel: Parcel): Effect {
            // Reads access first and action second, matching writeToParcel. A null string in
            // either slot throws through !!, because both properties are non-null.
            return Effect(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Effect?> {
            return arrayOfNulls(size)
        }
    }
}
