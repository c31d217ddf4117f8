/*
 * Carries a device's configuration values, parsed by Gson from snake_case JSON keys, and makes
 * them Parcelable. createFromParcel must read fields in exactly the order writeToParcel writes
 * them, so any field change goes into both.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceConfigExtras(
    val id: String?,
    val name: String?,
    val online: Boolean?,
    val type: String?,
    @SerializedName("door_entry_method") val entryMethod: String?,
    @SerializedName("is_setup") val isSetup: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Nullable booleans are prefixed with a presence flag (1 = present, 0 = null)
        if (online != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (online) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(entryMethod)
        if (isSetup != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSetup) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceConfigExtras> {
        override fun createFromParcel(`in`: Parcel): DeviceConfigExtras {
            // Constructor arguments are evaluated left to right, matching the write order. For a
            // boolean, online = false was written as 1, 0, so the flag 1 triggers a second read
            // giving false. A null wrote only 0, so no second int is consumed.
            return DeviceConfigExtras(
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) `in`.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<DeviceConfigExtras?> {
            return arrayOfNulls(size)
        }
    }
}
