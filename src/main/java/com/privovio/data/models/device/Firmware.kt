/*
 * Holds one device's firmware state, read from JSON through the Gson field names, and flattens it
 * into an Android Parcel and back. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them in that same order, so the two must always change together.
 * Each nullable nested object is preceded by an int flag: 1 when it is present and 0 when it is
 * null.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class Firmware(
    @SerializedName("device_current_version") val deviceCurrentVersion: String = "",
    @SerializedName("device_int_id") val deviceIntId: Int = 0,
    @SerializedName("device_name") val deviceName: String = "",
    @SerializedName("device_short_name") val deviceShortName: String = "",
    @SerializedName("device_uah_id") val deviceUahId: String = "",
    @SerializedName("device_version") val deviceVersion: DeviceVersion? = null,
    @SerializedName("device_version_ugprade_status") val deviceVersionUpgradeStatus: DeviceVersionUpgradeStatus? = null,
    @SerializedName("resource_data") val resource_data: ResourceData? = null,
    @SerializedName("is_device_online") val isDeviceOnline: Boolean = false,
    @SerializedName("uum_agent_id") val uumAgentId: String = "",
) : Parcelable {
    /**
     * Yields deviceVersion's version when it is non-empty, otherwise an empty string, so a null
     * deviceVersion or a null version both end up as the empty string.
     */
    val latestVersion: String
        get() {
            if (!TextUtils.isEmpty(deviceVersion?.version ?: "")) {
                return deviceVersion?.version ?: ""
            } else {
                return ""
            }
        }

    /**
     * Rebuilds a Firmware by reading values in exactly the order writeToParcel wrote them; a flag
     * of 0 skips the nested read and leaves that constructor argument null.
     */
    companion object CREATOR : Parcelable.Creator<Firmware> {
        override fun createFromParcel(parcel: Parcel): Firmware {
            return Firmware(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    DeviceVersion.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    DeviceVersionUpgradeStatus.CREATOR.createFromParcel(
                        parcel
                    )
                } else null,
                if (parcel.readInt() != 0) {
                    ResourceData.CREATOR.createFromParcel(
                        parcel
                    )
                } else null,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Firmware?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deviceCurrentVersion)
            writeInt(deviceIntId)
            writeString(deviceName)
            writeString(deviceShortName)
            writeString(deviceUahId)
            // Each nested object writes its own data into the same parcel right after its flag, so
            // the reader must consume the flag before calling that object's CREATOR.
            if (deviceVersion != null) {
                writeInt(1)
                deviceVersion.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (deviceVersionUpgradeStatus != null) {
                writeInt(1)
                deviceVersionUpgradeStatus.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (resource_data != null) {
                writeInt(1)
                resource_data.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // The Boolean is stored as an int, 1 for true and 0 for false, and createFromParcel
            // turns any non-zero value back into true.
            writeInt(if (isDeviceOnline) 1 else 0)
            writeString(uumAgentId)
        }
    }
}
