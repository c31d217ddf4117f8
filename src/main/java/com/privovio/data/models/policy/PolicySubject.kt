/*
 * Holds one subject of a policy and writes it to a Parcel field by field, so it can be nested
 * inside PolicyFormula's subject list.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicySubject(
    val policy_id: String,
    val revision: Int,
    val subject_id: String,
    val subject_type: String,
    val unique_id: String
) : Parcelable {
    /**
     * The reads follow writeToParcel's order: policy_id, the revision Int, then three strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(policy_id)
        parcel.writeInt(revision)
        parcel.writeString(subject_id)
        parcel.writeString(subject_type)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * PolicyFormula's Parcel constructor calls this once for each subject counted in the parcel.
     */
    companion object CREATOR : Parcelable.Creator<PolicySubject> {
        override fun createFromParcel(parcel: Parcel): PolicySubject {
            return PolicySubject(parcel)
        }

        override fun newArray(size: Int): Array<PolicySubject?> {
            return arrayOfNulls(size)
        }
    }
}
