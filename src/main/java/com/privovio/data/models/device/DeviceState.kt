/*
 * Wraps a single nullable state string for Parcel transfer. writeToParcel writes it and the
 * constructor reads it back, so a null state stays null after the round trip.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class DeviceState(
    val state: String?
) : Parcelable{
    // 从 Parcel 中恢复对象
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 将属性写入 Parcel
        parcel.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<DeviceState> {
        override fun createFromParcel(parcel: Parcel): DeviceState {
            return DeviceState(parcel)
        }

        override fun newArray(size: Int): Array<DeviceState?> {
            return arrayOfNulls(size)
        }
    }
}
