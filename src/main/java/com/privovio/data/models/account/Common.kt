/*
 * Holds one boolean flag read from the JSON key "exclude" and carries it through a Parcel as a
 * single int, so parents such as Dictionary can write it inline into their own parcel.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Common(
    @SerializedName("exclude")
    val exclude: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes out as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (exclude) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Common> {
        override fun createFromParcel(parcel: Parcel): Common {
            val exclude = parcel.readInt() != 0
            return Common(exclude)
        }

        override fun newArray(size: Int): Array<Common?> {
            return arrayOfNulls(size)
        }
    }
}
