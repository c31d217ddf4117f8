/*
 * Wraps a set of recovery factors parsed from JSON so that it can be passed in a Parcel. It stores
 * nothing of its own and hands parcel reading and writing to Factors.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Recovery(
    @SerializedName("factors")val factors: Factors
):android.os.Parcelable {
    /**
     * Reads only what Factors wrote, so this must stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        Factors.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        factors.writeToParcel(parcel,0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recovery> {
        override fun createFromParcel(parcel: Parcel): Recovery {
            return Recovery(parcel)
        }

        override fun newArray(size: Int): Array<Recovery?> {
            return arrayOfNulls(size)
        }
    }


}
