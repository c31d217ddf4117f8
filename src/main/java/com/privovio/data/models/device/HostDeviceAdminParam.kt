/*
 * Carries one admin user's identity, role flags and resource list through Android Parcels, and
 * derives the edit, bound-admin and limited checks from them. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, so both must change together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class HostDeviceAdminParam(
    val is_ulp_owner: Boolean?,
    val avatar: String?,
    val role_source: String?,
    val login: String?,
    val user_full_name: String,
    val user_id: String,
    val resources: List<ResourceBean>,
) : Parcelable {

    /**
     * Not a constructor property, so equals, hashCode and the parcel all leave it out. After
     * unparceling it is false until set again, which changes what isAdminBundle and isLimited
     * return.
     */
    var isSuperAdmin: Boolean = false

    constructor(parcel: Parcel) : this(
        (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<ResourceBean>().apply { repeat(parcel.readInt()) { add(ResourceBean.CREATOR.createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable Boolean is written as a flag of 1 followed by the value as 1 or 0, or as a
        // single 0 for null; the constructor reads it back the same way.
        if (is_ulp_owner != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (is_ulp_owner) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(avatar)
        parcel.writeString(role_source)
        parcel.writeString(login)
        parcel.writeString(user_full_name)
        parcel.writeString(user_id)
        // The size goes first so the reader knows how many ResourceBean records follow, for
        // example 2 followed by two records.
        parcel.writeInt(resources.size)
        resources.forEach { it.writeToParcel(parcel,0) }
    }

    override fun describeContents(): Int = 0

    // 能否编辑
    fun canEdit() = role_source != "2" && is_ulp_owner != true

    // 是否是绑定的管理员
    fun isAdminBundle() = is_ulp_owner == true || isSuperAdmin

    // 是否limited user
    fun isLimited() = role_source != "2" && is_ulp_owner != true && !isSuperAdmin

    companion object CREATOR : Parcelable.Creator<HostDeviceAdminParam> {
        override fun createFromParcel(parcel: Parcel): HostDeviceAdminParam {
            return HostDeviceAdminParam(parcel)
        }

        override fun newArray(size: Int): Array<HostDeviceAdminParam?> {
            return arrayOfNulls(size)
        }
    }
}
