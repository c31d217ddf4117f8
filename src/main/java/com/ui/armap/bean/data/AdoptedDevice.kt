/*
 * Holds one adopted device's record as read from JSON by Gson under the snake_case keys, and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the constructor fields in the same order. Each nullable field is preceded by an int
 * flag that says whether its value follows. The mutable UI fields are declared outside the
 * constructor, so they are never parceled and are left out of equals, hashCode and copy.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class AdoptedDevice(
    @SerializedName("config_uuid") val configUuid: String = "",
    @SerializedName("device_adopt_share_key") val deviceAdoptShareKey: String = "",
    @SerializedName("device_auth_share_key") val deviceAuthShareKey: String = "",
    @SerializedName("device_type") val deviceType: String = "",
    @SerializedName("door_id") val doorId: Int = 0,
    @SerializedName("firmware") val firmware: String = "",
    @SerializedName("fw_update_time") val fwVersionUpdateTime: Long? = 0,
    @SerializedName("group_id") val groupId: Int = 0,
    @SerializedName("location") val location: Location = Location(),
    @SerializedName("location_id") val locationId: String = "",
    @SerializedName("mac") val mac: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("batt_perc") val battPerc: String = "",
    @SerializedName("batt_update_time") val battUpdateTime: Long = 0L,
    @SerializedName("unique_id") val uniqueId: String = "",
    @SerializedName("update") val update: AdoptedDeviceUpdateInfo? = null
) : Parcelable {

    /**
     * None of these body properties is written to the parcel, so after a parcel round trip each
     * one is back at its default.
     */
    var isChecked: Boolean = false
    /**
     * Starts at the BLE-not-enabled status until other code sets this from the lock.
     */
    var curState: Byte = LockStatus.DL_STATUS_BLE_NOT_ENABLE.value
    var floorName: String? = null
    var doorName: String? = null
    var showName: String? = null
    var buildingId: String? = null

    // MAC address without colons, lower-cased
    val requestMac: String get() = mac.replace(":", "").lowercase(Locale.getDefault())

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel exactly, so adding or
     * moving a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(configUuid)
        parcel.writeString(deviceAdoptShareKey)
        parcel.writeString(deviceAuthShareKey)
        parcel.writeString(deviceType)
        parcel.writeInt(doorId)
        parcel.writeString(firmware)
        // nullable values are preceded by a presence flag
        if (fwVersionUpdateTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(fwVersionUpdateTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(groupId)
        // Location is non-null, so its fields are written inline with no presence flag.
        location.writeToParcel(parcel, 0)
        parcel.writeString(locationId)
        parcel.writeString(mac)
        parcel.writeString(name)
        parcel.writeString(battPerc)
        parcel.writeLong(battUpdateTime)
        parcel.writeString(uniqueId)
        // The update object's own fields follow the flag only when the flag is 1.
        if (update != null) {
            parcel.writeInt(1)
            update.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdoptedDevice> {
        /**
         * Reads the values back in write order; each !! throws NullPointerException if readString
         * returns null.
         */
        override fun createFromParcel(parcel: Parcel): AdoptedDevice {
            return AdoptedDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt(),
                DeviceLocation.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) AdoptedDeviceUpdateInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AdoptedDevice?> {
            return arrayOfNulls(size)
        }
    }
}
