/*
 * Holds one device record that Gson fills from JSON keys named by @SerializedName, and that can
 * also be passed through an Android Parcel. writeToParcel writes every constructor property in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in the same sequence, so the two
 * lists must change together. Each nullable nested object or number is preceded by an int presence
 * flag: 1 means a value follows, 0 means it is null. Properties declared in the class body are not
 * part of that round trip.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties take part in the data-class equals, hashCode, copy and toString, and
 * only they are written to a Parcel.
 */
data class Device(
    @SerializedName("unique_id")
    val uniqueId: String,

    @SerializedName("adopt_time")
    val adoptTime: Int = 0,

    @SerializedName("configs")
    var configs: List<DeviceConfig>?,

    @SerializedName("capabilities")
    var capabilities: List<String>?,

    @SerializedName("connected_uah_id")
    val connectedUahId: String = "",

    @SerializedName("device_type")
    val deviceType: String = "",

    @SerializedName("firmware")
    val firmware: String = "",

    @SerializedName("firmware_update_time")
    val firmwareUpdateTime: Long = 0,

    @SerializedName("ip")
    val ip: String = "",

    @SerializedName("is_connected")
    val isConnected: Boolean = false,

    @SerializedName("is_online")
    val isOnline: Boolean = false,

    @SerializedName("is_revision_up_to_date")
    val isRevisionUpToDate: Boolean = false,

    @SerializedName("is_adopted")
    val isAdopted: Boolean = false,

    @SerializedName("location")
    val location: DeviceLocation?,

    @SerializedName("location_id")
    val locationId: String = "",

    @SerializedName("mac")
    val mac: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("resource_name")
    val resourceName: String?,

    @SerializedName("revision")
    val revision: String?,

    @SerializedName("revision_update_time")
    val revisionUpdateTime: Long = 0,

    @SerializedName("start_time")
    val start_time: Long? = 0,

    @SerializedName("version")
    val version: String?,

    @SerializedName("version_update_time")
    val versionUpdateTime: Long = 0,

    @SerializedName("update")
    var update: Firmware? = null,

    @SerializedName("door")
    val door: Door?,

    @SerializedName("floor")
    val floor: Floor?,

    @SerializedName("hw_type")
    val hwType: String = "",

    var visitorDoorId: String? = null,
    var visitorDoorName: String? = null,
    var visitorDoorType: String? = null

) : Parcelable {

    // Local fields, not part of the data class constructor
    var coverPath: String? = null

    // Starts as DevicePosition.NONE's position. Like the other body properties, it is skipped by
    // writeToParcel, so a Device rebuilt from a Parcel has these fields back at their initial
    // values.
    var position: Int? = DevicePosition.NONE.position

    var lastVisitTime: Long? = null
    var buildingId: String? = null
    var floorName: String? = null
    var doorName: String? = null
    var elevatorName: String? = null
    var isUel: Boolean = false
    var isLocation: Boolean = false

    var showName: String? = null

    // Offline wins over adoption: an offline device returns 0 even if isAdopted is true. Online
    // devices return 3 when adopted and 2 otherwise.
    fun getSetupStatus(): Int {
        if (!isOnline) {
            return 0
        } else if (isAdopted) {
            return 3
        } else {
            return 2
        }
    }

    // True only when the device reports both online and connected.
    fun isOnlineAndConnected() = isOnline && isConnected

    // Returns 0 because no special contents, such as file descriptors, are written.
    override fun describeContents() = 0

    // The write order here is the contract with createFromParcel, which reads the same fields in
    // the same order. Inserting, removing or swapping a line in only one place shifts every later
    // read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(uniqueId)
            writeInt(adoptTime)
            writeConfigs(configs)
            writeStringList(capabilities)
            writeString(connectedUahId)
            writeString(deviceType)
            writeString(firmware)
            writeLong(firmwareUpdateTime)
            writeString(ip)
            // Booleans go out as ints 1 or 0 and are read back as readInt() != 0.
            writeInt(if (isConnected) 1 else 0)
            writeInt(if (isOnline) 1 else 0)
            writeInt(if (isRevisionUpToDate) 1 else 0)
            writeInt(if (isAdopted) 1 else 0)
            writeLocation(location, 0)
            writeString(locationId)
            writeString(mac)
            writeString(name)
            writeString(resourceName)
            writeString(revision)
            writeLong(revisionUpdateTime)
            // start_time is the only nullable Long, so it needs a presence flag ahead of its
            // value.
            writeLongNullable(start_time)
            writeString(version)
            writeLong(versionUpdateTime)
            writeFirmware(update, 0)
            writeDoor(door, 0)
            writeFloor(floor, 0)
            writeString(hwType)
            writeString(visitorDoorId)
            writeString(visitorDoorName)
            writeString(visitorDoorType)
        }
    }

    // For example, 42 writes int 1 then long 42, while null writes only int 0.
    private fun Parcel.writeLongNullable(longNullable: Long?) {
        if (longNullable != null) {
            writeInt(1)
            writeLong(longNullable)
        } else {
            writeInt(0)
        }
    }

    // Keeps null apart from empty. Null writes just 0, an empty list writes 1 then 0, and two
    // configs write 1, 2 and then each config's own parcel data.
    private fun Parcel.writeConfigs(configs: List<DeviceConfig>?) {
        if (configs != null) {
            writeInt(1)
            writeInt(configs.size)
            configs.forEach {
                it.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    // Writes a presence flag, then the location's own parcel data only when the location is
    // non-null.
    private fun Parcel.writeLocation(location: DeviceLocation?, flags: Int) {
        if (location != null) {
            writeInt(1)
            location.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    // Same flag-then-payload layout as writeLocation, applied to the pending update.
    private fun Parcel.writeFirmware(firmware: Firmware?, flags: Int) {
        if (firmware != null) {
            writeInt(1)
            firmware.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    // Same flag-then-payload layout, for the door.
    private fun Parcel.writeDoor(door: Door?, flags: Int) {
        if (door != null) {
            writeInt(1)
            door.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    // Same flag-then-payload layout, for the floor.
    private fun Parcel.writeFloor(floor: Floor?, flags: Int) {
        if (floor != null) {
            writeInt(1)
            floor.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Device> {
            // Kotlin evaluates named arguments in the order they are written at the call site.
            // That is why this list has to follow writeToParcel's order, even though the names
            // would let the arguments be rearranged.
            override fun createFromParcel(parcel: Parcel): Device {
                return parcel.run {
                    Device(
                        uniqueId = readString(),
                        adoptTime = readInt(),
                        configs = readConfig(),
                        capabilities = createStringArrayList(),
                        connectedUahId = readString(),
                        deviceType = readString(),
                        firmware = readString(),
                        firmwareUpdateTime = readLong(),
                        ip = readString(),
                        isConnected = readInt() != 0,
                        isOnline = readInt() != 0,
                        isRevisionUpToDate = readInt() != 0,
                        isAdopted = readInt() != 0,
                        location = readLocation(),
                        locationId = readString(),
                        mac = readString(),
                        name = readString(),
                        resourceName = readString(),
                        revision = readString(),
                        revisionUpdateTime = readLong(),
                        start_time = readLongNullable(),
                        version = readString(),
                        versionUpdateTime = readLong(),
                        update = readFirmware(),
                        door = readDoor(),
                        floor = readFloor(),
                        hwType = readString(),
                        visitorDoorId = readString(),
                        visitorDoorName = readString(),
                        visitorDoorType = readString()
                    )
                }
            }

            // Returns an array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the presence flag first; when it is 0, nothing else is consumed. Otherwise it
         * reads the count and then that many configs, presizing the list to the count.
         */
        private fun Parcel.readConfig(): List<DeviceConfig>? {
            return if (readInt() != 0) {
                val size = readInt()
                val list = ArrayList<DeviceConfig>(size)
                repeat(size) {
                    list.add(DeviceConfig.CREATOR.createFromParcel(this))
                }
                list
            } else {
                null
            }
        }

        /**
         * Mirrors writeLocation: the payload is read only when the flag is non-zero.
         */
        private fun Parcel.readLocation(): DeviceLocation? {
            return if (readInt() != 0) {
                DeviceLocation.CREATOR.createFromParcel(this)
            } else {
                null
            }
        }

        private fun Parcel.readFirmware(): Firmware? {
            return if (readInt() != 0) {
                Firmware.CREATOR.createFromParcel(this)
            } else {
                null
            }
        }

        /**
         * Mirrors writeDoor's presence flag.
         */
        private fun Parcel.readDoor(): Door? {
            return if (readInt() != 0) {
                return Door.CREATOR.createFromParcel(this)
            } else {
                null
            }
        }

        private fun Parcel.readFloor(): Floor? {
            return if (readInt() != 0) {
                DeviceLocation.CREATOR.createFromParcel(this)
            } else {
                null
            }
        }

        /**
         * Mirrors writeLongNullable: the long is read only after a non-zero flag.
         */
        private fun Parcel.readLongNullable(): Long? {
            return if (readInt() != 0) {
                readLong()
            } else {
                null
            }
        }

    }
}
