/*
 * Describes one device's firmware as decoded by Gson, with defaults for absent string, number and
 * boolean fields, and parcels it. latestVersion takes the version from the nested deviceVersion,
 * or an empty string when that is null. writeToParcel writes fields in constructor order, puts 1/0
 * flags ahead of the two nullable nested objects and stores the boolean as an int.
 * createFromParcel must read in that same order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Firmware(
  @SerializedName("device_current_version") val deviceCurrentVersion: String = "",
  @SerializedName("device_int_id") val deviceIntId: Int = 0,
  @SerializedName("device_name") val deviceName: String = "",
  @SerializedName("device_short_name") val deviceShortName: String = "",
  @SerializedName("device_uah_id") val deviceUahId: String = "",
  @SerializedName("device_version") val deviceVersion: DeviceVersion? = null,
  @SerializedName("device_version_ugprade_status") val deviceVersionUpgradeStatus: DeviceVersionUpgradeStatus? = null,
  @SerializedName("is_device_online") val isDeviceOnline: Boolean = false
) : Parcelable {

  val latestVersion: String
    get() = deviceVersion?.version ?: ""

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Firmware> = object : Parcelable.Creator<Firmware> {
      // The !! reads expect each string to be present, which holds for parcels from writeToParcel
      // since it writes them from non-null String fields.
      override fun createFromParcel(parcel: Parcel): Firmware = Firmware(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) DeviceVersion.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) DeviceVersionUpgradeStatus.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0
      )

      override fun newArray(size: Int): Array<Firmware?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(deviceCurrentVersion)
    parcel.writeInt(deviceIntId)
    parcel.writeString(deviceName)
    parcel.writeString(deviceShortName)
    parcel.writeString(deviceUahId)
    // A flag of 1 means the nested object's own fields follow directly; 0 means nothing follows
    // for it.
    deviceVersion.let {
      if (it != null) {
        parcel.writeInt(1)
        it.writeToParcel(parcel, 0)
      } else parcel.writeInt(0)
    }
    deviceVersionUpgradeStatus.let {
      if (it != null) {
        parcel.writeInt(1)
        it.writeToParcel(parcel, 0)
      } else parcel.writeInt(0)
    }
    parcel.writeInt(if (isDeviceOnline) 1 else 0)
  }
}
