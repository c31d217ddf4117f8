/*
 * Holds an id, name, type, door count and an optional PermissionGroup list parsed by Gson, and
 * implements Parcelable by hand; writeToParcel and the Parcel constructor must stay in the same
 * field order.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.permission.PermissionGroup

data class GarmeBex(
    val id: String,
    val name: String,
    val type: String,
    @SerializedName("doors_count")
    val doorsCount: Int,
    val permissionGroup: Int,
    @SerializedName("permission_group")
    val permissionGroups:List<PermissionGroup>?
) : Parcelable {
    /**
     * Declared outside the constructor, so both flags are left out of equals, copy and the parcel,
     * and come back false after unparceling.
     */
    var isChecked: Boolean = false
    var isAdding: Boolean = false
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            val list = mutableListOf<PermissionGroup>()
            repeat(parcel.readInt()) {
                list.add((PermissionGroup.CREATOR.createFromParcel(parcel) as PermissionGroup))
            }
            list
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(doorsCount)
        parcel.writeInt(permissionGroup)
        // Writes the flag and size so a null list and an empty list stay distinct.
        if (permissionGroups != null) {
            parcel.writeInt(1)
            parcel.writeInt(permissionGroups.size)
            permissionGroups.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarmeBex> {
        override fun createFromParcel(parcel: Parcel): GarmeBex {
            return GarmeBex(parcel)
        }

        override fun newArray(size: Int): Array<GarmeBex?> {
            return arrayOfNulls(size)
        }
    }
}
