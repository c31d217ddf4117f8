/*
 * Sends a device's offline details, five strings, through an Android Parcel. The Parcel
 * constructor reads the fields back in the same order that writeToParcel writes them, so adding or
 * reordering a field means changing both sides together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备离线信息
 */
data class DeviceOfflineInfo(
    val uniqueId: String = "",
    val deviceType: String = "",
    val deviceName: String = "",
    val deviceLocation: String = "",
    val agentId: String = ""
) : Parcelable {
    /**
     * Each read uses !!, so a parcel holding a null string in any slot throws instead of falling
     * back to the empty-string defaults.
     */
    constructor(parcel: Parcel) : this(
        uniqueId = parcel.readString()!!,
        deviceType = parcel.readString()!!,
        deviceName = parcel.readString()!!,
        deviceLocation = parcel.readString()!!,
        agentId = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(deviceType)
        parcel.writeString(deviceName)
        parcel.writeString(deviceLocation)
        parcel.writeString(agentId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceOfflineInfo> {
            override fun createFromParcel(parcel: Parcel): DeviceOfflineInfo {
                return DeviceOfflineInfo(parcel)
            }

            override fun newArray(size: Int): Array<DeviceOfflineInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
