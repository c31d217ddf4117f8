/*
 * Represents a door that Gson fills from JSON and that can pass between Android components as a
 * Parcelable. Only the ten constructor properties go into the Parcel, written and read in one
 * fixed order, with each Boolean stored as 1 or 0. Properties declared in the class body, such as
 * deviceInfo, boundResources, isChecked, status and isSearched, are not parcelled, so a copy
 * rebuilt from a Parcel has them at their defaults.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.access.BoundResources

data class Door(
    val id: String,
    val name: String?,
    var floorId: String?,
    @SerializedName(value = "full_name")
    val fullName: String?,
    @SerializedName(value = "location_role")
    val canAccess: Boolean,
    var timeZone: String?,
    @SerializedName(value = "door_manage")
    val doorManage: Boolean,
    @SerializedName(value = "door_type")
    val doorType: String?,
    @SerializedName(value = "door_access")
    val doorAccess: Boolean,
    var formatName: String?
) : Parcelable {
    @SerializedName(value = "device_info")
    var deviceInfo: List<SimpleDeviceInfo>? = null

    @SerializedName(value = "bound_resources")
    var boundResources: BoundResources? = null
        /**
         * Outside code can read this but not reassign it, while Gson still sets the field by
         * reflection.
         */
        private set

    var isChecked: Boolean = false
    var status: String? = null
    var isSearched: Boolean = false

    /**
     * Reads values in the same order that writeToParcel writes them. The non-null assertion on id
     * makes a null id throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(floorId)
        parcel.writeString(fullName)
        parcel.writeInt(if (canAccess) 1 else 0)
        parcel.writeString(timeZone)
        parcel.writeInt(if (doorManage) 1 else 0)
        parcel.writeString(doorType)
        parcel.writeInt(if (doorAccess) 1 else 0)
        parcel.writeString(formatName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Door> {
        override fun createFromParcel(parcel: Parcel): Door {
            return Door(parcel)
        }

        override fun newArray(size: Int): Array<Door?> {
            return arrayOfNulls(size)
        }
    }

}
