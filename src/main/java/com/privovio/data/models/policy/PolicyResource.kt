/*
 * Holds one resource reference of a policy, written to and read from a Parcel field by field. The
 * element-level PolicyFormula lists rely on this object's order.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicyResource(
    val name: String,
    val policy_id: String,
    val resource_id: String,
    val resource_type: String,
    val revision: Int,
    val unique_id: String
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order: four strings, then the revision Int, then
     * unique_id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(policy_id)
        parcel.writeString(resource_id)
        parcel.writeString(resource_type)
        parcel.writeInt(revision)
        parcel.writeString(unique_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * PolicyFormula's Parcel constructor calls this once for each resource counted in the parcel.
     */
    companion object CREATOR : Parcelable.Creator<PolicyResource> {
        override fun createFromParcel(parcel: Parcel): PolicyResource {
            return PolicyResource(parcel)
        }

        override fun newArray(size: Int): Array<PolicyResource?> {
            return arrayOfNulls(size)
        }
    }
}
