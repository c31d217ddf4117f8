/*
 * Holds one device's record, read from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel are a
 * matched pair that write and read the fields in one fixed order, so adding, removing or
 * reordering a field means changing both together. Nullable booleans, longs and nested objects go
 * behind an int presence flag, and nested lists and objects write themselves into the same parcel.
 * getRuntimeStatus and isOnline combine the two online flags differently.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    val config: ArrayList<DeviceConfig>?,
    @SerializedName("device_type")
    val deviceType: String,
    val name: String,
    @SerializedName("resource_type")
    val resourceType: String,
    @SerializedName("unique_id")
    val uniqueId: String,
    val firmware: String,
    @SerializedName("firmware_update_time")
    val firmwareUpdateTime:Long,
    val ip: String,
    @SerializedName("location_id")
    val locationId: String,
    val mac: String,
    val revision: String,
    @SerializedName("revision_update_time")
    val revisionUpdateTime:Long,
    @SerializedName("controller_id")
    val controllerId:String,
    @SerializedName("is_online")
    val is_online:Boolean?,
    @SerializedName("online_status")
    val online_status: Boolean?,
    @SerializedName("uptime")
    val uptime: Long?,
    var coverPath: String?,
    var lastVisitTime: Long?,
    @SerializedName("device_version_info")
    var deviceVersionInfo: DeviceUpgradeInfo?,
    @SerializedName("location")
    var location: Location?
) : Parcelable {
    /**
     * Gives "online" when either flag is true, and null counts as not online, so is_online = true
     * with online_status = null gives "online".
     */
    fun getRuntimeStatus(): String {
        return if (is_online == true || online_status == true) {
            "online"
        } else "offline"
    }

    /**
     * Reads only online_status, so for that same record (is_online = true, online_status = null)
     * this is false while getRuntimeStatus says "online".
     */
    val isOnline: Boolean
        get() = online_status == true

    /**
     * Rebuilds a DeviceInfo by reading values in exactly the order writeToParcel wrote them; a
     * single mismatch shifts every later read onto the wrong value.
     */
    class Creator : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(
                parcel.run {
                    // A leading 0 means the list was null; otherwise a size follows and then that
                    // many configs back to back, e.g. flag 1, size 2, then two configs.
                    if (readInt() != 0) {
                        val size = readInt()
                        ArrayList<DeviceConfig>(size).apply {
                            repeat(size) {
                                add(DeviceConfig.CREATOR.createFromParcel(this@run))
                            }
                        }
                    } else null
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.run {
                    // The presence int comes first and the value int second, so 1,0 gives false,
                    // 1,1 gives true, and a lone 0 gives null.
                    if (readInt() != 0) readInt() != 0 else null
                },
                parcel.run {
                    if (readInt() != 0) readInt() != 0 else null
                },
                parcel.run {
                    if (readInt() != 0) readLong() else null
                },
                parcel.readString(),
                parcel.run {
                    if (readInt() != 0) readLong() else null
                },
                parcel.run {
                    // A nested object is read by its own CREATOR right after its presence flag,
                    // continuing from the current parcel position.
                    if (readInt() != 0) DeviceUpgradeInfo.CREATOR.createFromParcel(this) else null
                },
                parcel.run {
                    if (readInt() != 0) Location.CREATOR.createFromParcel(this) else null
                }
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes presence flag 1, then the size, then each config in list order; a null list
        // writes only 0.
        config?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, 0) }
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(deviceType)
        parcel.writeString(name)
        parcel.writeString(resourceType)
        parcel.writeString(uniqueId)
        parcel.writeString(firmware)
        parcel.writeLong(firmwareUpdateTime)
        parcel.writeString(ip)
        parcel.writeString(locationId)
        parcel.writeString(mac)
        parcel.writeString(revision)
        parcel.writeLong(revisionUpdateTime)
        parcel.writeString(controllerId)
        is_online?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }
        online_status?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }
        uptime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: let { parcel.writeInt(0) }
        // coverPath gets no presence flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(coverPath)
        lastVisitTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: let { parcel.writeInt(0) }
        deviceVersionInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: let { parcel.writeInt(0) }
        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: let { parcel.writeInt(0) }
    }
}
