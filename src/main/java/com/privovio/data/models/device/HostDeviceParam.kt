/*
 * Bundles a HostDevice with its hosted services, an optional linked service and related access
 * controllers so they can pass through an Android Parcel. The device, hosted_services, service and
 * controllers are written in that order and read back in the same order, so the writer and the
 * constructor must change together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class HostDeviceParam(
    val device: HostDevice,
    val hosted_services: List<DeviceService>?,
    // 关联的设备service
    var service: DeviceService? = null,
    // 相关的门禁列表
    var controllers: List<ControllerBean> = emptyList(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        device = HostDevice.CREATOR.createFromParcel(parcel),
        hosted_services = if (parcel.readInt() != 0) {
            ArrayList<DeviceService>().apply {
                repeat(parcel.readInt()) {
                    add(DeviceService.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        service = if (parcel.readInt() != 0) DeviceService.CREATOR.createFromParcel(parcel) else null,
        controllers = ArrayList<ControllerBean>().apply {
            repeat(parcel.readInt()) {
                add(ControllerBean.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        device.writeToParcel(parcel, 0)
        // Null writes only a 0 flag, while an empty list writes flag 1 and count 0. This lets the
        // reader rebuild null and empty as different values.
        if (hosted_services != null) {
            parcel.writeInt(1)
            parcel.writeInt(hosted_services.size)
            hosted_services.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // service is a var, so Kotlin cannot smart-cast it after the null check, and it is
        // accessed again with ?.
        if (service != null) {
            parcel.writeInt(1)
            service?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // controllers has no presence flag because it is never null; an empty list writes only a 0
        // count.
        parcel.writeInt(controllers.size)
        controllers.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HostDeviceParam> {
        override fun createFromParcel(parcel: Parcel): HostDeviceParam {
            return HostDeviceParam(parcel)
        }

        override fun newArray(size: Int): Array<HostDeviceParam?> {
            return arrayOfNulls(size)
        }
    }
}
