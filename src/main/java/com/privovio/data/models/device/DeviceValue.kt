/*
 * Wraps one non-null value string for Parcel transfer. The constructor reads it with !!, so a
 * parcel carrying null in that slot throws rather than creating the object.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

/**
 *  设备的取值
 */
data class DeviceValue(
    val value: String
) : Parcelable {
    // 从 Parcel 中恢复对象
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 将属性写入 Parcel
        parcel.writeString(value)
    }


    companion object CREATOR : Parcelable.Creator<DeviceValue> {
        override fun createFromParcel(parcel: Parcel): DeviceValue {
            return DeviceValue(parcel)
        }

        override fun newArray(size: Int): Array<DeviceValue?> {
            return arrayOfNulls(size)
        }
    }
}
