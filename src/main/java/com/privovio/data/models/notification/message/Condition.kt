/*
 * Holds a pair of match and against strings, which Gson maps from the JSON keys of the same names
 * and which are parcelled as two strings.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Condition(@SerializedName("match")
                     val match: String?,

                     @SerializedName("against")
                     val against: String?) : Parcelable {
    /**
     * Reads match then against, the order writeToParcel uses. Swapping either side would silently
     * exchange the two values, since both are strings.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(match)
        parcel.writeString(against)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            return Condition(parcel)
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }
}
