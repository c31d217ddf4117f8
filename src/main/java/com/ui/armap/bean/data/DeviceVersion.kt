/*
 * Holds one device's firmware upgrade record, which Gson fills from JSON through the snake_case
 * names, and lets it pass between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fourteen fields in the same order and with matching types,
 * because a Parcel is read back by position and carries no field names.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @property completed 是否完成升级
 * @property createTime 创建时间
 * @property deviceId 设备ID
 * @property deviceType 设备类型
 * @property downloaded 是否已下载
 * @property firmwareId 固件ID
 * @property id 固件版本ID
 * @property isOffline 是否离线
 * @property isWaiting 是否等待中
 * @property lastUpgradeFailureReason 上次升级失败原因
 * @property lastUpgradeStartTime 上次升级开始时间
 * @property lastUpgradeSuccess 上次升级成功时间
 * @property status 升级状态
 * @property version 版本号
 */

data class DeviceVersion(
    @SerializedName("completed")
    val completed: Boolean = false,
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("downloaded")
    val downloaded: Boolean = false,
    @SerializedName("firmware_id")
    val firmwareId: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_offline")
    val isOffline: Boolean = false,
    @SerializedName("is_waiting")
    val isWaiting: Boolean = false,
    @SerializedName("last_upgrade_failure_reason")
    val lastUpgradeFailureReason: String = "",
    @SerializedName("last_upgrade_start_time")
    val lastUpgradeStartTime: String? = null,
    @SerializedName("last_upgrade_success")
    val lastUpgradeSuccess: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("version")
    val version: String = ""
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field in declaration order; changing this order without changing
     * createFromParcel the same way makes every later field read the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel turns any
        // nonzero int back into true.
        dest.writeInt(if (completed) 1 else 0)
        dest.writeString(createTime)
        dest.writeString(deviceId)
        dest.writeString(deviceType)
        dest.writeInt(if (downloaded) 1 else 0)
        dest.writeString(firmwareId)
        dest.writeInt(id)
        dest.writeInt(if (isOffline) 1 else 0)
        dest.writeInt(if (isWaiting) 1 else 0)
        dest.writeString(lastUpgradeFailureReason)
        // These two nullable strings may be written as null, and the reader keeps them nullable
        // instead of asserting non-null.
        dest.writeString(lastUpgradeStartTime)
        dest.writeString(lastUpgradeSuccess)
        dest.writeInt(status)
        dest.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<DeviceVersion> {
        /**
         * Reads values in exactly the order writeToParcel wrote them; every string other than the
         * two upgrade-time fields is asserted non-null with !!, so a null read there throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DeviceVersion {
            return DeviceVersion(
                completed = parcel.readInt() != 0,
                createTime = parcel.readString()!!,
                deviceId = parcel.readString()!!,
                deviceType = parcel.readString()!!,
                downloaded = parcel.readInt() != 0,
                firmwareId = parcel.readString()!!,
                id = parcel.readInt(),
                isOffline = parcel.readInt() != 0,
                isWaiting = parcel.readInt() != 0,
                lastUpgradeFailureReason = parcel.readString()!!,
                lastUpgradeStartTime = parcel.readString(),
                lastUpgradeSuccess = parcel.readString(),
                status = parcel.readInt(),
                version = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<DeviceVersion?> {
            return arrayOfNulls(size)
        }
    }
}
