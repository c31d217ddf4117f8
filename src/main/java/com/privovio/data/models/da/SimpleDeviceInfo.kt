/*
 * Holds a device id, a status and a config list as filled by Gson, and moves them through Parcel.
 * The layout is two strings, then a presence flag, a count and the nested DeviceConfig records, in
 * the same order on write and read.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.DeviceConfig

/**
 * Id, status and configuration of a device
 */
data class SimpleDeviceInfo(
    @field:SerializedName("device_id") var deviceId: String?,
    @field:SerializedName("status") var status: String?,
    var config: List<DeviceConfig>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // This is read only after a flag of 1; a flag of 0 leaves config null, which stays
            // distinct from an empty list.
            val size = parcel.readInt()
            ArrayList<DeviceConfig>(size).apply {
                for (i in 0 until size) {
                    add(DeviceConfig.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    fun isOnline(): Boolean {
        // Only the exact, case-sensitive string online counts, so null or any other status, such
        // as Online, gives false.
        return status?.let { it == "online" } ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(status)
        config?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { config -> config.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): SimpleDeviceInfo {
            return SimpleDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<SimpleDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
