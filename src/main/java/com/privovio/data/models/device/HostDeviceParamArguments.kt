/*
 * Pairs a HostDeviceParam with optional admin details for passing through an Android Parcel. It
 * writes the nested param first, then a 1 or 0 flag, and writes the admin record only when one is
 * present.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

// 设备参数及可选的管理员信息
data class HostDeviceParamArguments(
    val param: HostDeviceParam,
    val adminInfo: HostDeviceAdminParam? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        HostDeviceParam.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) HostDeviceAdminParam.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        param.writeToParcel(parcel, 0)
        // The 0 flag lets the constructor return a null adminInfo without reading any admin
        // fields. HostDeviceAdminParam does not parcel isSuperAdmin, so that value arrives as
        // false.
        if (adminInfo != null) {
            parcel.writeInt(1)
            adminInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HostDeviceParamArguments> {
        override fun createFromParcel(parcel: Parcel): HostDeviceParamArguments {
            return HostDeviceParamArguments(parcel)
        }

        override fun newArray(size: Int): Array<HostDeviceParamArguments?> {
            return arrayOfNulls(size)
        }
    }
}
