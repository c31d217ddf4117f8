/*
 * Holds a user's membership in a permission group. Gson reads it from JSON through the snake_case
 * names, and it travels between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel stores
 * values by position, not by name.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PermissionUser(
    @SerializedName("create_time") val createTime: String,
    @SerializedName("id") val id: Int,
    @SerializedName("item_id") val itemId: String,
    @SerializedName("permission_group_id") val permissionGroupId: String,
    @SerializedName("status") val status: Int,
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("user_type") val userType: String
): Parcelable {
    class Creator : Parcelable.Creator<PermissionUser> {
        override fun createFromParcel(parcel: Parcel): PermissionUser {
            // Reads the values in exactly the order writeToParcel writes them. A null string at
            // any of these positions makes the !! assertion throw.
            return PermissionUser(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PermissionUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * rebuilds instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionUser> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeInt(id)
        parcel.writeString(itemId)
        parcel.writeString(permissionGroupId)
        parcel.writeInt(status)
        parcel.writeString(uniqueId)
        parcel.writeString(userType)
    }
}
