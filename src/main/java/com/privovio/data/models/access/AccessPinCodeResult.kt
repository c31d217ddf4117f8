/*
 * Wraps a nullable list of UserData for passing as a Parcelable. The Parcel layout is a presence
 * flag, then a count, then each item written by UserData itself.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class AccessPinCodeResult(
    val data: List<UserData>?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // A flag of 0 yields null and nothing more is read. Otherwise the count sizes the
            // list, so count 3 reads three UserData records in a row.
            parcel.readInt().let { count ->
                val result = ArrayList<UserData>(count)
                for (index in 0 until count) {
                    result.add(UserData.CREATOR.createFromParcel(parcel) as UserData)
                }
                result
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessPinCodeResult> {
        override fun createFromParcel(parcel: Parcel): AccessPinCodeResult {
            return AccessPinCodeResult(parcel)
        }

        override fun newArray(size: Int): Array<AccessPinCodeResult?> {
            return arrayOfNulls(size)
        }
    }
}
