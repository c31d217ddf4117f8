/*
 * Parcelable role id and name pair. writeToParcel writes roleId then roleName, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. isSelect sits outside the
 * primary constructor, so it is neither parceled nor part of equals, hashCode or copy.
 */
package com.privovio.data.models.idp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * App角色信息
 */
data class AppRole(@SerializedName("role_id") var roleId: String = "",
                   @SerializedName("role_name") var roleName: String = ""): Parcelable {

    var isSelect: Boolean? = null

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleId)
        parcel.writeString(roleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppRole> {
        override fun createFromParcel(parcel: Parcel): AppRole {
            return AppRole(parcel)
        }

        override fun newArray(size: Int): Array<AppRole?> {
            return arrayOfNulls(size)
        }
    }
}
