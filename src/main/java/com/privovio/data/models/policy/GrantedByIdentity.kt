/*
 * Carries a subject id and subject type across an Android Parcel, writing and reading the two
 * strings in the same fixed order.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class GrantedByIdentity(
    val subject_id: String,
    val subject_type: String
):Parcelable{
    /**
     * Reads subject_id and then subject_type; the !! throws if either slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject_id)
        parcel.writeString(subject_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrantedByIdentity> {
        override fun createFromParcel(parcel: Parcel): GrantedByIdentity {
            return GrantedByIdentity(parcel)
        }

        override fun newArray(size: Int): Array<GrantedByIdentity?> {
            return arrayOfNulls(size)
        }
    }
}
