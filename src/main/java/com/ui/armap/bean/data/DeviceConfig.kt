/*
 * Holds a key/value/tag setting tied to a device_id, with an optional name, that Gson maps from
 * JSON and Android passes between components as a Parcelable. Its fields and parcel code match
 * DeviceAdoptConfig field for field, with writes and reads both in constructor order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceConfig(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("device_id")
    val device_id: String = "",
    @SerializedName("name")
    val name: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(tag)
        dest.writeString(device_id)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DeviceConfig> {
        /**
         * Only name is read without !!, so a null there comes back as null, while a null in any
         * other slot throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): DeviceConfig = DeviceConfig(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()
        )

        override fun newArray(size: Int): Array<DeviceConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfig> = Creator()
    }
}
