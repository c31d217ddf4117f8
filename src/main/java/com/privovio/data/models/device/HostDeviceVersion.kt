/*
 * Carries a host device's version type and two version strings, plus an optional upgrade status,
 * across Android Parcels. The Parcel constructor reads three nullable strings and then a presence
 * flag in the same order that writeToParcel writes them, so the two must change together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class HostDeviceVersion(
    val version_type: String?,
    val current_version: String?,
    val version: String?,
    val device_version_upgrade_status: HostDeviceVersionUpgradeStatus?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a non-zero marker precedes a present upgrade status
        if (parcel.readInt() != 0) HostDeviceVersionUpgradeStatus.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version_type)
        parcel.writeString(current_version)
        parcel.writeString(version)
        val status = device_version_upgrade_status
        if (status != null) {
            // A 1 flag tells the reader to decode the nested status inline from the same parcel,
            // while 0 makes it read back as null.
            parcel.writeInt(1)
            status.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HostDeviceVersion> {
        override fun createFromParcel(parcel: Parcel): HostDeviceVersion {
            return HostDeviceVersion(parcel)
        }

        override fun newArray(size: Int): Array<HostDeviceVersion?> {
            return arrayOfNulls(size)
        }
    }
}
