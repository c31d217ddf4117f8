/*
 * Holds a device's name, unique ID, LAN IP and version list so they can pass through an Android
 * Parcel. The three nullable strings are written and read directly. The version list follows as a
 * presence flag, a count and then each HostDeviceVersion, in the order the Parcel constructor
 * expects.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class HostDeviceUpgrade(
    val name: String?,
    val unique_id: String?,
    val lan_ip: String?,
    val version_infos: List<HostDeviceVersion>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ArrayList<HostDeviceVersion>().apply {
                repeat(parcel.readInt()) {
                    add(HostDeviceVersion.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(unique_id)
        parcel.writeString(lan_ip)
        // Null writes only a 0, while any non-null list, even an empty one, writes 1 and then its
        // size. This way null and empty lists stay distinct after the round trip.
        if (version_infos != null) {
            parcel.writeInt(1)
            parcel.writeInt(version_infos.size)
            version_infos.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HostDeviceUpgrade> {
        override fun createFromParcel(parcel: Parcel): HostDeviceUpgrade {
            return HostDeviceUpgrade(parcel)
        }

        override fun newArray(size: Int): Array<HostDeviceUpgrade?> {
            return arrayOfNulls(size)
        }
    }
}
