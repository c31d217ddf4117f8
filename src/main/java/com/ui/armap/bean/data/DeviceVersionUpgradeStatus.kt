/*
 * Holds a device's firmware upgrade state as Gson reads it from JSON and carries it between
 * Android components as a Parcelable. The write and read sides must agree on field order: seven
 * values go out as ints (booleans as 1 or 0), with the reason string in third place and the
 * seconds count last.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceVersionUpgradeStatus(
    @SerializedName("completed") val completed: Boolean = false,
    @SerializedName("failed") val failed: Boolean = false,
    @SerializedName("failure_reason") val failureReason: String = "",
    @SerializedName("is_downloading") val isDownloading: Boolean = false,
    @SerializedName("is_upgrading") val isUpgrading: Boolean = false,
    @SerializedName("is_waiting") val isWaiting: Boolean = false,
    @SerializedName("timed_out") val timedOut: Boolean = false,
    @SerializedName("upgrade_seconds") val upgradeSeconds: Int = 0
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly, so a new field has to go in at the
     * same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(if (failed) 1 else 0)
        parcel.writeString(failureReason)
        parcel.writeInt(if (isDownloading) 1 else 0)
        parcel.writeInt(if (isUpgrading) 1 else 0)
        parcel.writeInt(if (isWaiting) 1 else 0)
        parcel.writeInt(if (timedOut) 1 else 0)
        parcel.writeInt(upgradeSeconds)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeviceVersionUpgradeStatus> {
        override fun createFromParcel(parcel: Parcel): DeviceVersionUpgradeStatus {
            // Reads the values back in the order they were written; any nonzero int becomes true,
            // so writing 1 for true and 0 for false round-trips cleanly.
            return DeviceVersionUpgradeStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceVersionUpgradeStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceVersionUpgradeStatus> = Creator()
    }
}
