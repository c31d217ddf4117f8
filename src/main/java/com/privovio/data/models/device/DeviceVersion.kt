/*
 * Holds a device's identifier, type, version and version type, which Gson fills from JSON through
 * the serialized names. It can be passed between Android components as a Parcelable. writeToParcel
 * writes the four strings, and Creator reads them back in the same order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceVersion(
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("version_type")
    val versionType: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out in constructor order so that createFromParcel can read them by position,
        // and reordering either side would swap the values.
        parcel.writeString(deviceId)
        parcel.writeString(deviceType)
        parcel.writeString(version)
        parcel.writeString(versionType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeviceVersion> {
        override fun createFromParcel(parcel: Parcel): DeviceVersion {
            return DeviceVersion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DeviceVersion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceVersion> = Creator()
    }
}
