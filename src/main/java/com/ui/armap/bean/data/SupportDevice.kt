/*
 * Holds one device's type, name and optional bindId, written to a Parcel as three strings in that
 * order and read back in the same order by CREATOR.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 支持同类品牌/品类产品的列表信息
 */
data class SupportDevice(
    val device_type: String, val name: String, var bindId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(device_type)
            writeString(name)
            writeString(bindId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportDevice> {
        override fun createFromParcel(parcel: Parcel): SupportDevice {
            // device_type and name must be non-null on read, while bindId may come back null.
            return SupportDevice(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SupportDevice?> {
            return arrayOfNulls(size)
        }
    }
}
