/*
 * Holds account lockout thresholds parsed from JSON. It writes them to a Parcel as four ints in
 * constructor order, which createFromParcel reads back by position.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Lockout(
    @SerializedName("autoUnlockMinutes")
    val autoUnlockMinutes: Int,
    @SerializedName("maxAttempts")
    val maxAttempts: Int,
    @SerializedName("sendLockoutEmail")
    val sendLockoutEmail: Boolean,
    @SerializedName("showLockoutFailures")
    val showLockoutFailures: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(autoUnlockMinutes)
        parcel.writeInt(maxAttempts)
        // Each Boolean is stored as the int 1 or 0 so the whole record stays a flat run of ints.
        parcel.writeInt(if (sendLockoutEmail) 1 else 0)
        parcel.writeInt(if (showLockoutFailures) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lockout> {
        override fun createFromParcel(parcel: Parcel): Lockout {
            return Lockout(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Lockout?> {
            return arrayOfNulls(size)
        }
    }
}
