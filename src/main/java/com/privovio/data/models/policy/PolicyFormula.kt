/*
 * Holds one policy as lists of actions, conditions, resources and subjects plus string fields, and
 * lets it pass through an Android Parcel. writeToParcel writes each list as its size followed by
 * each element's own parcel form, with the strings in declaration order. The Parcel constructor
 * reads everything back in exactly that order, so any change to one side must be mirrored in the
 * other and in the element types' own orders.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class PolicyFormula(
    val actions: List<PolicyAction>,
    val conditions: List<PolicyCondition>,
    val description: String,
    val effect: String,
    val owner: String,
    val resources: List<PolicyResource>,
    val revision: String,
    val subjects: List<PolicySubject>,
    val tag: String,
    val unique_id: String,
    val unique_key: String
) : Parcelable {
    /**
     * Each list is rebuilt by reading its count and then calling the element's CREATOR that many
     * times; a count of 0 gives an empty list because 1..0 is an empty range. Each readString()!!
     * throws NullPointerException if the value read at that position is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { readInt ->
            ArrayList<PolicyAction>(readInt).apply {
                (1..readInt).forEach { _ ->
                    add(PolicyAction.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { readInt ->
            ArrayList<PolicyCondition>(readInt).apply {
                (1..readInt).forEach { _ ->
                    add(PolicyCondition.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { readInt ->
            ArrayList<PolicyResource>(readInt).apply {
                (1..readInt).forEach { _ ->
                    add(PolicyResource.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { readInt ->
            ArrayList<PolicySubject>(readInt).apply {
                (1..readInt).forEach { _ ->
                    add(PolicySubject.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two actions and one condition write 2, both actions' fields, then 1 and that
        // condition's fields, before the description string.
        parcel.writeInt(actions.size)
        actions.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(conditions.size)
        conditions.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(description)
        parcel.writeString(effect)
        parcel.writeString(owner)
        parcel.writeInt(resources.size)
        resources.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The revision is a String here, unlike the Int revision in the resource and subject
        // models.
        parcel.writeString(revision)
        parcel.writeInt(subjects.size)
        subjects.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(tag)
        parcel.writeString(unique_id)
        parcel.writeString(unique_key)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion through the CREATOR name to rebuild the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PolicyFormula> {
        override fun createFromParcel(parcel: Parcel): PolicyFormula {
            return PolicyFormula(parcel)
        }

        override fun newArray(size: Int): Array<PolicyFormula?> {
            return arrayOfNulls(size)
        }
    }
}
