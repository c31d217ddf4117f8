/*
 * Groups SupportDevice entries under a title and type and flattens them into a Parcel as a count,
 * then each device, then title and type. createFromParcel must read back in exactly that order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 用于存放同类产品和brand_type对应的信息
 */
data class SortDevice(
    val devices: MutableList<SupportDevice>, val title: String, val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortDevice> {
        override fun createFromParcel(parcel: Parcel): SortDevice {
            val size = parcel.readInt()
            val devices = ArrayList<SupportDevice>(size)
            var i = size
            // Reads exactly size devices: for example, size 3 consumes three SupportDevice records
            // before title and type are read, and size 0 reads none.
            while (i != 0) {
                val sortDevice = SupportDevice.CREATOR.createFromParcel(parcel)
                devices.add(sortDevice)
                i--
            }
            return SortDevice(
                devices, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SortDevice?> {
            return arrayOfNulls(size)
        }
    }

}
