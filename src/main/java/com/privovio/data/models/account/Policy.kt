/*
 * Pairs the password rules with the recovery settings, parcelling password first and recovery
 * second. createFromParcel depends on that order because nothing in the stream marks where one
 * block ends.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Policy(
    @SerializedName("password")
    val password: Password,
    @SerializedName("recovery")
    val recovery: Recovery
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Password in turn writes its Age, Complexity and Lockout blocks, so that whole subtree
        // comes before recovery's data.
        password.writeToParcel(parcel, 0)
        recovery.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Policy> {
        override fun createFromParcel(parcel: Parcel): Policy {
            return Policy(
                Password.CREATOR.createFromParcel(parcel),
                Recovery.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Policy?> {
            return arrayOfNulls(size)
        }
    }
}
