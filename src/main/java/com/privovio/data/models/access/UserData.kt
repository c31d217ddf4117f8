/*
 * Makes a nullable status, note and type parcelable by hand, writing and reading them in one fixed
 * order.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class UserData(val status: Int?, val note: String?, val type: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable status value
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(note)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // Arguments are evaluated in order, matching the writes: a null status reads 0 then
            // note and type; status 5 reads 1, 5, then note and type.
            return UserData(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
