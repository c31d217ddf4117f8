/*
 * Holds optional firmware data, with Gson mapping the firmware JSON key. For Parcel transfer it
 * writes an int flag before the firmware payload.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 设备升级信息
 */
data class DeviceUpgradeInfo(
    // 设备固件信息
    @SerializedName("firmware")
    val firmware: Firmware? = null,
) : Parcelable{
    /**
     * Reads the flag first. A 0 yields null firmware and nothing more is read. A nonzero flag
     * hands the rest of the parcel to Firmware's creator, matching the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Firmware.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (firmware != null){
            parcel.writeInt(1)
            firmware.writeToParcel(parcel, 0)
        } else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceUpgradeInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceUpgradeInfo {
            return DeviceUpgradeInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceUpgradeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
