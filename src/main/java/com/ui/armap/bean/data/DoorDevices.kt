/*
 * Maps a JSON object holding a device list and nested device groups, named for Gson, and carries
 * it across Android parcels. writeToParcel and CREATOR.createFromParcel must keep one order: the
 * device list first, then the groups. Each is led by a 1/0 presence flag and a size. Each Device
 * is written and read by its own writeToParcel and CREATOR, so its bytes sit inline between these
 * counts.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorDevices(
  @SerializedName("devices") var devices: List<Device>?,
  @SerializedName("device_groups") val deviceGroups: List<List<Device>>? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DoorDevices> = object : Parcelable.Creator<DoorDevices> {
      override fun createFromParcel(parcel: Parcel): DoorDevices {
        return DoorDevices(
          if (parcel.readInt() != 0) {
            val size: Int = parcel.readInt()
            val list = ArrayList<Device>(size)
            for (i in 0 until size) {
              list += Device.CREATOR.createFromParcel(parcel)
            }
            list
          } else null,
          if (parcel.readInt() != 0) {
            // For example, groups [[a],[b,c]] arrive as 1, 2, then 1, a, then 2, b, c; each inner
            // size is read just before that group's devices.
            val size: Int = parcel.readInt()
            val list = ArrayList<List<Device>>(size)
            for (i in 0 until size) {
              val subSize: Int = parcel.readInt()
              val subList = ArrayList<Device>(subSize)
              for (j in 0 until subSize) {
                subList += Device.CREATOR.createFromParcel(parcel)
              }

              list += subList
            }

            list
          } else null
        )
      }

      override fun newArray(size: Int): Array<DoorDevices?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null list writes only 0, while an empty list writes 1 then 0, so the two stay distinct
    // after a round trip.
    devices.let {
      if (it != null) {
        parcel.writeInt(1)
        parcel.writeInt(it.size)
        it.forEach { device -> device.writeToParcel(parcel, 0) }
      } else parcel.writeInt(0)
    }

    deviceGroups.let {
      if (it != null) {
        parcel.writeInt(1)
        parcel.writeInt(it.size)
        it.forEach { subList ->
          parcel.writeInt(subList.size)
          subList.forEach { device ->
            device.writeToParcel(parcel, 0)
          }
        }
      } else parcel.writeInt(0)
    }
  }
}
