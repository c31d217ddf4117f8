/*
 * Carries an action string, an Int res and an enable flag, and implements Parcelable by hand so
 * instances can be written to and rebuilt from a Parcel.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserActionModel(
    val action: String,
    val res: Int,
    val enable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them in that same order,
     * so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeInt(res)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0; reading treats any
        // nonzero value as true.
        parcel.writeInt(if (enable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserActionModel> {
        override fun createFromParcel(parcel: Parcel): UserActionModel = UserActionModel(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UserActionModel?> = arrayOfNulls(size)
    }
}
