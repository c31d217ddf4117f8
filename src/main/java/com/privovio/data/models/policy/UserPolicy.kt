/*
 * Holds one policy record and converts it to and from an Android Parcel, so it can be passed
 * between components. The private constructor reads values in exactly the order that writeToParcel
 * writes them. Nested lists are handled through each element type's CREATOR and writeToParcel.
 * Nullable lists carry a 1/0 presence int before their size, while non-null lists carry only a
 * size. Booleans travel as ints, and the companion CREATOR rebuilds instances by calling the
 * private constructor.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class UserPolicy(
    val name: String,
    val actions: List<PolicyAction>?,
    val conditions: List<PolicyCondition>,
    val description: String,
    val effect: String,
    val granted: Boolean,
    val is_system: Boolean,
    val is_visible: Boolean,
    val granted_by_identities: List<GrantedByIdentity>,
    val owner: String,
    val resources: List<PolicyResource>?,
    val revision: String,
    val subjects: List<PolicySubject>,
    val tag: String,
    val unique_id: String,
    val unique_key: String
) : Parcelable {
    /**
     * The reads must mirror writeToParcel field by field; changing the order or adding a field on
     * one side only shifts every later read onto the wrong data. Each readString()!! throws if a
     * null string was read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // Handle the nullable actions field
        if (parcel.readInt() != 0) {
            // The size is read only after a presence flag of 1. For example, the ints 1 and 2 are
            // followed by two PolicyAction payloads, while a lone 0 yields null with no size.
            val actionsSize = parcel.readInt()
            val actionsList = ArrayList<PolicyAction>(actionsSize)
            repeat(actionsSize) {
                actionsList.add(PolicyAction.CREATOR.createFromParcel(parcel))
            }
            actionsList
        } else {
            null
        },
        // Handle the conditions list
        parcel.readInt().let { size ->
            ArrayList<PolicyCondition>(size).also { list ->
                repeat(size) {
                    list.add(PolicyCondition.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // Handle the granted_by_identities list
        parcel.readInt().let { size ->
            ArrayList<GrantedByIdentity>(size).also { list ->
                repeat(size) {
                    list.add(GrantedByIdentity.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        // Handle the nullable resources field
        if (parcel.readInt() != 0) {
            val resourcesSize = parcel.readInt()
            val resourcesList = ArrayList<PolicyResource>(resourcesSize)
            repeat(resourcesSize) {
                resourcesList.add(PolicyResource.CREATOR.createFromParcel(parcel))
            }
            resourcesList
        } else {
            null
        },
        parcel.readString()!!,
        // Handle the subjects list
        parcel.readInt().let { size ->
            ArrayList<PolicySubject>(size).also { list ->
                repeat(size) {
                    list.add(PolicySubject.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    // True when no subject is of type "workers_of_department"
    val isAssignedByUser
        get() = subjects.firstOrNull { it.subject_type == "workers_of_department" } == null

    /**
     * Booleans are written as 1 or 0 and read back with != 0. A policy with null actions writes
     * its name, then a single 0, and then goes straight on to the conditions size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The smart cast on actions works because it is a val, so it cannot change between the
        // null check and its use.
        if (actions != null) {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            actions.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        // Non-null lists get no presence flag. An empty list writes the size 0 and reads back as
        // an empty ArrayList.
        parcel.writeInt(conditions.size)
        conditions.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(description)
        parcel.writeString(effect)
        parcel.writeInt(if (granted) 1 else 0)
        parcel.writeInt(if (is_system) 1 else 0)
        parcel.writeInt(if (is_visible) 1 else 0)
        parcel.writeInt(granted_by_identities.size)
        granted_by_identities.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(owner)
        if (resources != null) {
            parcel.writeInt(1)
            parcel.writeInt(resources.size)
            resources.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(revision)
        parcel.writeInt(subjects.size)
        subjects.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(tag)
        parcel.writeString(unique_id)
        parcel.writeString(unique_key)
    }

    /**
     * Returns 0 because the object declares no file descriptors in its contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the private constructor. newArray returns a null-filled array
     * of the requested size.
     */
    class Creator : Parcelable.Creator<UserPolicy> {
        override fun createFromParcel(parcel: Parcel): UserPolicy {
            return UserPolicy(parcel)
        }

        override fun newArray(size: Int): Array<UserPolicy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPolicy> = Creator()
    }
}
