/*
 * Wraps the list of SortDevice groups and writes it as a count followed by each group's own parcel
 * layout. createFromParcel reads that count and then that many groups, so both sides depend on
 * SortDevice's field order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 支持同类设备返回的列表类
 */
data class SortDeviceList(
    val support_device_list: MutableList<SortDevice>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(support_device_list.size)
        support_device_list.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortDeviceList> {
        override fun createFromParcel(parcel: Parcel): SortDeviceList {
            val size = parcel.readInt()
            // Sized to the stored count; an empty list is written as 0 and reads back as an empty
            // list.
            val deviceList = ArrayList<SortDevice>(size)
            var i = size
            while (i != 0){
                val sort = SortDevice.CREATOR.createFromParcel(parcel)
                deviceList.add(sort)
                i--
            }
            return SortDeviceList(deviceList)
        }

        override fun newArray(size: Int): Array<SortDeviceList?> {
            return arrayOfNulls(size)
        }
    }
}
