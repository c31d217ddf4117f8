/*
 * Holds one sub-resource with a mutable key, and serializes its four strings to an Android Parcel
 * in a fixed order that the Parcel constructor reads back.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class SubResourceBean(
    val name: String,
    val type: String,
    val unique_id: String,
    var key: String
) : Parcelable {
    /**
     * Placeholder named "None" with an empty type and unique_id taken from the current epoch
     * milliseconds.
     */
    constructor(key: String) : this("None", "", System.currentTimeMillis().toString(), key)

    /**
     * Any null string read from the parcel throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(unique_id)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubResourceBean> {
        override fun createFromParcel(parcel: Parcel): SubResourceBean = SubResourceBean(parcel)

        override fun newArray(size: Int): Array<SubResourceBean?> = arrayOfNulls(size)
    }
}
