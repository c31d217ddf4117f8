/*
 * Describes the progress of a host device upgrade, with Gson mapping the snake_case JSON keys and
 * defaults that stand for a state that is not completed, not failed and not upgrading. It is
 * Parcelable: each boolean travels as an int (1 or 0) and is read back as true for any non-zero
 * value, in a fixed order that the Parcel constructor and writeToParcel share.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Host device version upgrade status
 */
data class HostDeviceVersionUpgradeStatus(
    @SerializedName("completed") val completed: Boolean = false,
    @SerializedName("failed") val failed: Boolean = false,
    @SerializedName("failure_reason") val failureReason: String = "",
    @SerializedName("is_upgrading") val isUpgrading: Boolean = false,
    @SerializedName("is_waiting") val isWaiting: Boolean = false,
    @SerializedName("timed_out") val timedOut: Boolean = false,
    @SerializedName("upgrade_seconds")  val upgradeSeconds: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
    ) {
    }

    /**
     * Writes the seven fields in the order the Parcel constructor reads them, with upgradeSeconds
     * last as a raw int; failureReason is non-null, so a string is always written in its slot,
     * which the constructor's !! relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(if (failed) 1 else 0)
        parcel.writeString(failureReason)
        parcel.writeInt(if (isUpgrading) 1 else 0)
        parcel.writeInt(if (isWaiting) 1 else 0)
        parcel.writeInt(if (timedOut) 1 else 0)
        parcel.writeInt(upgradeSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HostDeviceVersionUpgradeStatus> {
        override fun createFromParcel(parcel: Parcel): HostDeviceVersionUpgradeStatus {
            return HostDeviceVersionUpgradeStatus(parcel)
        }

        override fun newArray(size: Int): Array<HostDeviceVersionUpgradeStatus?> {
            return arrayOfNulls(size)
        }
    }
}
