/*
 * Parcels a single policy action as three strings and a revision int, read back in the same order
 * they are written, so that it can be nested inside Policy's action list.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicyAction(
    val action: String,
    val policy_id: String,
    val revision: Int,
    val unique_id: String
):Parcelable{
    /**
     * Fields are read as action, policy_id, revision, unique_id; the !! throws on any null string
     * slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(policy_id)
        parcel.writeInt(revision)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyAction> {
        override fun createFromParcel(parcel: Parcel): PolicyAction {
            return PolicyAction(parcel)
        }

        override fun newArray(size: Int): Array<PolicyAction?> {
            return arrayOfNulls(size)
        }
    }
}
