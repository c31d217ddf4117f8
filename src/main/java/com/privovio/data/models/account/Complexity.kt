/*
 * Password-complexity rules read from JSON by Gson and passed between Android components as a
 * Parcel. writeToParcel and createFromParcel must move the fields in the same order: first the
 * nested Dictionary (and, through it, Common), then the attribute list, then the boolean as an
 * int, then five ints. Reordering either side would shift every later value.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Complexity(
    @SerializedName("dictionary") val dictionary: Dictionary,
    @SerializedName("excludeAttributes") val excludeAttributes: List<String>,
    @SerializedName("excludeUsername") val excludeUsername: Boolean,
    @SerializedName("minLength") val minLength: Int,
    @SerializedName("minLowerCase") val minLowerCase: Int,
    @SerializedName("minNumber") val minNumber: Int,
    @SerializedName("minSymbol") val minSymbol: Int,
    @SerializedName("minUpperCase") val minUpperCase: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Dictionary writes inline with no length prefix, so its single int from Common is the
        // first thing in this object's part of the parcel.
        dictionary.writeToParcel(parcel, 0)
        parcel.writeStringList(excludeAttributes)
        // Written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (excludeUsername) 1 else 0)
        parcel.writeInt(minLength)
        parcel.writeInt(minLowerCase)
        parcel.writeInt(minNumber)
        parcel.writeInt(minSymbol)
        parcel.writeInt(minUpperCase)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Complexity> {
        override fun createFromParcel(parcel: Parcel): Complexity {
            val dictionary = Dictionary.CREATOR.createFromParcel(parcel)
            // A null list in the parcel throws here instead of producing a null field.
            val excludeAttributes = parcel.createStringArrayList()!!
            val excludeUsername = parcel.readInt() != 0
            val minLength = parcel.readInt()
            val minLowerCase = parcel.readInt()
            val minNumber = parcel.readInt()
            val minSymbol = parcel.readInt()
            val minUpperCase = parcel.readInt()
            return Complexity(dictionary, excludeAttributes, excludeUsername, minLength, minLowerCase, minNumber, minSymbol, minUpperCase)
        }

        override fun newArray(size: Int): Array<Complexity?> {
            return arrayOfNulls(size)
        }
    }
}
