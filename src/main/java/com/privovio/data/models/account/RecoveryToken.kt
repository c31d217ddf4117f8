/*
 * Carries a recovery token's lifetime in minutes, read from JSON and parcelled as a single int.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecoveryToken(
    @SerializedName("tokenLifetimeMinutes") val tokenLifetimeMinutes: Int
): Parcelable {
    /**
     * Reads one int to match the single writeInt. Any new field must be written and read in the
     * same order.
     */
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tokenLifetimeMinutes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecoveryToken> {
        override fun createFromParcel(parcel: Parcel): RecoveryToken {
            return RecoveryToken(parcel)
        }

        override fun newArray(size: Int): Array<RecoveryToken?> {
            return arrayOfNulls(size)
        }
    }
}
