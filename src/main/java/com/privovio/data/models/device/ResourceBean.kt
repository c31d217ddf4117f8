/*
 * Carries one resource, its sub-resources and three status flags, and serializes it to an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, with the
 * sub-resource list stored as a count followed by each item.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class ResourceBean(
    val name: String,
    val sub_resources: List<SubResourceBean>,
    val type: String,
    val unique_id: String,
    val is_configured: Boolean,
    val is_installed: Boolean,
    val is_running: Boolean,
    val key: String
) : Parcelable {
    /**
     * Builds a placeholder with empty name and type, all three flags true and unique_id set to the
     * current epoch milliseconds as text, so two calls in the same millisecond share an id.
     */
    constructor(key: String, sub_resources: List<SubResourceBean>) : this(
        "",
        sub_resources,
        "",
        System.currentTimeMillis().toString(),
        true,
        true,
        true,
        key
    )
    /**
     * A null string read from the parcel throws through !!, and any nonzero int reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { SubResourceBean.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(sub_resources.size)
        for (v in sub_resources)
            v.writeToParcel(parcel, 0)
        parcel.writeString(type)
        parcel.writeString(unique_id)
        parcel.writeInt(if (is_configured) 1 else 0)
        parcel.writeInt(if (is_installed) 1 else 0)
        parcel.writeInt(if (is_running) 1 else 0)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceBean> {
        override fun createFromParcel(parcel: Parcel): ResourceBean = ResourceBean(parcel)

        override fun newArray(size: Int): Array<ResourceBean?> = arrayOfNulls(size)
    }
}
