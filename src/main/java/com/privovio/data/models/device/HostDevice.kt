/*
 * Carries a host device's identity and reported values, with seven of them held as nullable
 * DeviceValue objects, and moves the whole object across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the thirteen constructor fields in the same order: five nullable
 * strings, then seven flag-prefixed DeviceValue entries, then unique_id. Reordering either side
 * shifts every later read.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class HostDevice(
    val identifier: String?,
    val identifier_type: String?,
    val name: String?,
    val mac: String?,
    val type: String?,
    val firmware_version: DeviceValue?,
    val lan_ip: DeviceValue?,
    val platform: DeviceValue?,
    val platform_type: DeviceValue?,
    val platform_version: DeviceValue?,
    val software_version: DeviceValue?,
    val wan_ip: DeviceValue?,
    val unique_id: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HostDevice> {
        /**
         * Reads the five strings as they come, so a null written by writeString comes back as
         * null. For each DeviceValue, an int flag then decides whether the nested CREATOR reads
         * its data or the argument stays null.
         */
        override fun createFromParcel(parcel: Parcel): HostDevice {
            return HostDevice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceValue.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.readString()!!,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcelable.Creator needs
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<HostDevice?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 marks that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(identifier)
            writeString(identifier_type)
            writeString(name)
            writeString(mac)
            writeString(type)
            // Writes 1 followed by the DeviceValue's own data when it is present, or just 0 when
            // it is null. The same pattern repeats for lan_ip through wan_ip in declaration order.
            if (firmware_version != null) {
                writeInt(1)
                firmware_version.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (lan_ip != null) {
                writeInt(1)
                lan_ip.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (platform != null) {
                writeInt(1)
                platform.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (platform_type != null) {
                writeInt(1)
                platform_type.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (platform_version != null) {
                writeInt(1)
                platform_version.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (software_version != null) {
                writeInt(1)
                software_version.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (wan_ip != null) {
                writeInt(1)
                wan_ip.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // unique_id is the only non-null String and is written last; createFromParcel reads it
            // last and asserts it is non-null with !!.
            writeString(unique_id)
        }
    }
}
