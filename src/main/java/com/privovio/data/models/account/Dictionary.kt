/*
 * Wraps a single Common under the JSON key "common" and parcels it by passing straight through to
 * Common, adding no bytes of its own.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Dictionary(
    @SerializedName("common")
    val common: Common
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        common.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dictionary> {
        override fun createFromParcel(parcel: Parcel): Dictionary {
            // Common's companion object is itself the CREATOR, so its createFromParcel can be
            // called on the class name.
            val common = Common.createFromParcel(parcel)
            return Dictionary(common)
        }

        override fun newArray(size: Int): Array<Dictionary?> {
            return arrayOfNulls(size)
        }
    }
}
