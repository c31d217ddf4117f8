/*
 * Carries a time_out value (30 by default) and a list of AccessDeviceParam entries through a
 * Parcel. The layout is the Int first, then the device count, then each device.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class AccessSetupParam(
    val time_out: Int = 30,
    val devices: List<AccessDeviceParam> = emptyList(),
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        time_out = parcel.readInt(),
        devices = mutableListOf<AccessDeviceParam>().apply {
            // There is no presence flag because devices is non-null, and a count of 0 gives an
            // empty list. The count must be read before the elements to match writeToParcel.
            val size = parcel.readInt()
            repeat(size) {
                add(AccessDeviceParam.CREATOR.createFromParcel(parcel) as AccessDeviceParam)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(time_out)
        parcel.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessSetupParam> {
        override fun createFromParcel(parcel: Parcel): AccessSetupParam {
            return AccessSetupParam(parcel)
        }

        override fun newArray(size: Int): Array<AccessSetupParam?> {
            return arrayOfNulls(size)
        }
    }
}
