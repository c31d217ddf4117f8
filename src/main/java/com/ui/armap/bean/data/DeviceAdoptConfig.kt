/*
 * Holds a key/value/tag entry tied to a device_id, with an optional name, that Gson reads from
 * JSON and Android passes between components as a Parcelable. writeToParcel writes the five fields
 * in constructor order and Creator.createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceAdoptConfig(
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

    class Creator : Parcelable.Creator<DeviceAdoptConfig> {
        /**
         * Only name is read without !!, so a null name survives the round trip, while a null in
         * any of the first four slots throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): DeviceAdoptConfig = DeviceAdoptConfig(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()
        )

        override fun newArray(size: Int): Array<DeviceAdoptConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAdoptConfig> = Creator()
    }
}
