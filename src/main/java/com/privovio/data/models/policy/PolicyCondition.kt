/*
 * Parcels one policy condition as six strings and a revision int, written and read in matching
 * order so that Policy can nest a counted list of them.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicyCondition(
    val condition_options: String,
    val condition_type: String,
    val context_key: String,
    val name: String,
    val policy_id: String,
    val revision: Int,
    val unique_id: String
):Parcelable{
    /**
     * Reads must follow the sequence in writeToParcel. The int revision sits between policy_id and
     * unique_id, so swapping it with a string misreads everything after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(condition_options)
        parcel.writeString(condition_type)
        parcel.writeString(context_key)
        parcel.writeString(name)
        parcel.writeString(policy_id)
        parcel.writeInt(revision)
        parcel.writeString(unique_id)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyCondition> {
        override fun createFromParcel(parcel: Parcel): PolicyCondition {
            return PolicyCondition(parcel)
        }

        override fun newArray(size: Int): Array<PolicyCondition?> {
            return arrayOfNulls(size)
        }
    }
}
