/*
 * Gson-mapped description of one device that can also travel through an Android Parcel. Its
 * writeToParcel and its Creator must handle the four strings in the same order, because a Parcel
 * stores values by position, not by name.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Device(
        @SerializedName("controller_id") val controllerId: String?,
        @SerializedName("device_id") val deviceId: String?,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("device_type") val deviceType: String?
) : Parcelable {

    /**
     * Field order here is the wire format. createFromParcel reads the strings back in exactly this
     * order, so any reordering or added field must change both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(controllerId)
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        dest.writeString(deviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Android finds a Parcelable's factory through a static field named CREATOR, and JvmField
         * exposes it as a plain static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }

    class Creator : Parcelable.Creator<Device> {

        override fun createFromParcel(source: Parcel): Device {
            return Device(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<out Device?> {
            return arrayOfNulls(size)
        }
    }
}
