/*
 * Carries door, floor and extra type values for a door info update and passes them through a
 * Parcel as three nullable strings in a fixed order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 修改门锁机型/门型/楼层的请求参数
 */
data class UpdateDoorInfoParam(
    var door_name: String?, var floor_name: String? = null, var extra_type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(door_name)
            writeString(floor_name)
            writeString(extra_type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateDoorInfoParam> {
        override fun createFromParcel(parcel: Parcel): UpdateDoorInfoParam {
            // Reads in the same order as writeToParcel; a field written as null comes back null,
            // so no non-null checks are made.
            return UpdateDoorInfoParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateDoorInfoParam?> {
            return arrayOfNulls(size)
        }
    }
}
