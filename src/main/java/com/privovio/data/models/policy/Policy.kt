/*
 * Flattens a policy and its nested actions, conditions and resources into a Parcel and rebuilds it
 * from one. Each list goes out as an element count followed by each element's own writeToParcel
 * output. The Parcel constructor reads every field back in exactly the order writeToParcel emits
 * it.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class Policy(
    val actions: List<PolicyAction>,
    val conditions: List<PolicyCondition>,
    val description: String,
    val effect: String,
    val is_system: Boolean,
    val is_visible: Boolean,
    val name: String,
    val owner: String,
    val resources: List<PolicyResource>,
    val revision: Int,
    val tag: String,
    val unique_id: String,
    val unique_key: String
):Parcelable{
    /**
     * Reading any field out of order shifts every later read, so a change here must be mirrored in
     * writeToParcel. Booleans come back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<PolicyAction>().also {
            // The count written by writeToParcel sets how many PolicyAction records follow; with 0
            // the loop reads nothing and the list stays empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(PolicyAction.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<PolicyCondition>().also {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(PolicyCondition.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PolicyResource>().also {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(PolicyResource.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // For example, two actions write 2, then each action's three strings and one int,
            // before the condition count is written.
            writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(this,0)
            }
            writeInt(conditions.size)
            conditions.forEach {
                it.writeToParcel(this,0)
            }
            writeString(description)
            writeString(effect)
            // Booleans are stored as 1 or 0 because they go through writeInt.
            writeInt(if(is_system) 1 else 0)
            writeInt(if(is_visible) 1 else 0)
            writeString(name)
            writeString(owner)
            writeInt(resources.size)
            resources.forEach {
                it.writeToParcel(this,0)
            }
            writeInt(revision)
            writeString(tag)
            writeString(unique_id)
            writeString(unique_key)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Policy> {
        override fun createFromParcel(parcel: Parcel): Policy {
            return Policy(parcel)
        }

        override fun newArray(size: Int): Array<Policy?> {
            return arrayOfNulls(size)
        }
    }
}
