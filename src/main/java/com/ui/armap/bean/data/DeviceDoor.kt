/*
 * Models a door-level location node parsed by Gson, holding nested groups of Device objects and a
 * list of AdoptedDevice entries alongside string metadata, and makes it Parcelable. writeToParcel
 * flattens the two lists with presence flags and size prefixes and delegates each element to its
 * own writeToParcel. createFromParcel walks the same layout with each element type's CREATOR. The
 * read and write sequences must stay in lockstep, since the parcel carries no field names.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceDoor(
    @SerializedName("device_groups") val deviceGroups: List<List<Device>>?,
    @SerializedName("extra_type") val extraType: String = "",
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("level") val level: Int = 0,
    @SerializedName("location_type") val locationType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("timezone") val timezone: String = "",
    @SerializedName("unique_id") val uniqueId: String = "",
    @SerializedName("up_id") val upId: String = "",
    @SerializedName("work_time") val workTime: String = "",
    @SerializedName("work_time_id") val workTimeId: String = "",
    @SerializedName("hotel_devices") val hotelDevices: List<AdoptedDevice>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable lists are prefixed with a presence flag (1 = present, 0 = null)
        if (deviceGroups != null) {
            parcel.writeInt(1)
            // Layout example: [[a, b], [c]] is written as 1, 2, 2, a, b, 1, c, with an inner size
            // before each group's devices.
            val size1 = deviceGroups.size
            parcel.writeInt(size1)
            for (i in 0 until size1) {
                val size2 = deviceGroups[i].size
                parcel.writeInt(size2)
                for (j in 0 until size2) {
                    // Each Device is written inline into the same parcel, so its own read must
                    // consume exactly what it writes for the following fields to line up.
                    deviceGroups[i][j].writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(extraType)
        parcel.writeString(fullName)
        parcel.writeInt(level)
        parcel.writeString(locationType)
        parcel.writeString(name)
        parcel.writeString(timezone)
        parcel.writeString(uniqueId)
        parcel.writeString(upId)
        parcel.writeString(workTime)
        parcel.writeString(workTimeId)
        // Same flag-then-size pattern as deviceGroups, but one level deep. An empty list writes 1,
        // 0 and reads back as an empty list, not null.
        if (hotelDevices != null) {
            parcel.writeInt(1)
            val size = hotelDevices.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                hotelDevices[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceDoor> {
        override fun createFromParcel(parcel: Parcel): DeviceDoor {
            // Mirrors the nested write: outer size, then for each group its size and that many
            // Devices. A leading 0 yields null instead of an empty list.
            val dg1 = if (parcel.readInt() != 0) {
                val size1 = parcel.readInt()
                val dg2 = ArrayList<ArrayList<Device>>(size1)
                for (i in 0 until size1) {
                    val size2 = parcel.readInt()
                    val dg = ArrayList<Device>(size2)
                    for (j in 0 until size2) {
                        dg.add(Device.CREATOR.createFromParcel(parcel))
                    }
                    dg2.add(dg)
                }
                dg2
            } else {
                null
            }
            // writeToParcel always writes these non-null String properties, so the !! assertions
            // hold for parcels it produced.
            val extraType = parcel.readString()!!
            val fullName = parcel.readString()!!
            val level = parcel.readInt()
            val locationType = parcel.readString()!!
            val name = parcel.readString()!!
            val timezone = parcel.readString()!!
            val uniqueId = parcel.readString()!!
            val upId = parcel.readString()!!
            val workTime = parcel.readString()!!
            val workTimeId = parcel.readString()!!
            val hotelDevices = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val hd = ArrayList<AdoptedDevice>(size)
                for (i in 0 until size) {
                    hd.add(AdoptedDevice.CREATOR.createFromParcel(parcel))
                }
                hd
            } else {
                null
            }
            // Arguments are positional; swapping two String values here would compile and silently
            // put data in the wrong properties.
            return DeviceDoor(
                dg1,
                extraType,
                fullName,
                level,
                locationType,
                name,
                timezone,
                uniqueId,
                upId,
                workTime,
                workTimeId,
                hotelDevices
            )
        }

        override fun newArray(size: Int): Array<DeviceDoor?> {
            return arrayOfNulls(size)
        }
    }
}
