/*
 * Holds one door-access device record as Gson maps it from the JSON keys in each @SerializedName,
 * with configs using its own field name, and lets Android pass it between components as a
 * Parcelable. writeToParcel and CREATOR must handle the fields in the same order and form, or
 * every later field is read from the wrong bytes.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.notification.DeviceLocation

data class DoorAccess(
        @SerializedName("id")
        val id: Long,
        @SerializedName("controller_id")
        val controllerId: String,
        @SerializedName("company_id")
        val companyId: String,
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("device_ip")
        val deviceIp: String,
        @SerializedName("device_type")
        val deviceType: String,
        @SerializedName("mac")
        val mac: String,
        @SerializedName("location_id")
        val locationId: String,
        @SerializedName("uah_id")
        val uahId: String,
        @SerializedName("device_status")
        val deviceStatus: Int,
        @SerializedName("create_time")
        val createTime: String,
        @SerializedName("locations")
        val locations: ArrayList<DeviceLocation>,
        @SerializedName("location")
        val location: DeviceLocation,
        val configs: ArrayList<DeviceConfig>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorAccess> {
            // Kotlin evaluates these arguments left to right, and the two lambdas are invoked in
            // place, so the reads consume the parcel in the order writeToParcel wrote it. Each !!
            // throws if a null was stored.
            override fun createFromParcel(parcel: Parcel) = DoorAccess(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!, {
                val listDeviceLoc = arrayListOf<DeviceLocation>()
                val size = parcel.readInt()
                // Repeats the read size times: a size of 2 runs for 2 and 1, while 0 or a negative
                // size reads nothing and gives an empty list.
                for (index in size downTo 1) {
                    // readParcelable expects the class name that writeParcelable stores before
                    // each item and resolves it with this class's loader.
                    listDeviceLoc.add(parcel.readParcelable<DeviceLocation>(DoorAccess::class.javaObjectType.classLoader)!!)
                }
                listDeviceLoc
            }.invoke(),
                    parcel.readParcelable<DeviceLocation>(DoorAccess::class.javaObjectType.classLoader)!!, {
                val listDeviceConfig = arrayListOf<DeviceConfig>()
                val size = parcel.readInt()
                for (index in size downTo 1) {
                    // Calls the creator directly because writeToParcel writes each config's fields
                    // with no class name in front.
                    listDeviceConfig.add(DeviceConfig.CREATOR.createFromParcel(parcel) as DeviceConfig)
                }
                listDeviceConfig
            }.invoke()
            )


            override fun newArray(size: Int): Array<DoorAccess?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(controllerId)
        dest.writeString(companyId)
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        dest.writeString(deviceIp)
        dest.writeString(deviceType)
        dest.writeString(mac)
        dest.writeString(locationId)
        dest.writeString(uahId)
        dest.writeInt(deviceStatus)
        dest.writeString(createTime)
        // Each list is prefixed by its size so the reader knows how many items follow.
        dest.writeInt(locations.size)
        locations.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeParcelable(location, flags)
        dest.writeInt(configs.size)
        configs.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
