/*
 * Records the state of a device version upgrade, including its outcome flags, failure reason,
 * download, upgrade and wait flags, timeout and elapsed seconds. Gson fills it from JSON, and
 * Parcelable lets it travel between Android components. writeToParcel and Creator must handle the
 * same eight values in the same order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceVersionUpgradeStatus(
    @SerializedName("completed")
    val completed: Boolean = false,
    @SerializedName("failed")
    val failed: Boolean = false,
    @SerializedName("failure_reason")
    val failureReason: String = "",
    @SerializedName("is_downloading")
    val isDownloading: Boolean = false,
    @SerializedName("is_upgrading")
    val isUpgrading: Boolean = false,
    @SerializedName("is_waiting")
    val isWaiting: Boolean = false,
    @SerializedName("timed_out")
    val timedOut: Boolean = false,
    @SerializedName("upgrade_seconds")
    val upgradeSeconds: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as an Int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(if (failed) 1 else 0)
        // The only String sits third, so the third read in createFromParcel must be readString, or
        // the values after it are misread.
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
            return DeviceVersionUpgradeStatus(
                completed = parcel.readInt() != 0,
                failed = parcel.readInt() != 0,
                failureReason = parcel.readString()!!,
                isDownloading = parcel.readInt() != 0,
                isUpgrading = parcel.readInt() != 0,
                isWaiting = parcel.readInt() != 0,
                timedOut = parcel.readInt() != 0,
                upgradeSeconds = parcel.readInt()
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
