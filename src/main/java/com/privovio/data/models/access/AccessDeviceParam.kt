/*
 * Parcelable set of device fields, each nullable and defaulting to null, plus an optional nested
 * payload. writeToParcel emits the four strings, then a presence flag, then the payload inline;
 * the parcel constructor reads them back in that same sequence, so adding or reordering a field
 * means changing both sides together.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class AccessDeviceParam(
    val device_type: String? = null,
    val device_id: String? = null,
    val uah_id: String? = null,
    val agent_id: String? = null,
    val payload: AccessPayloadParam? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading int marks whether the payload follows
        if (parcel.readInt() != 0) AccessPayloadParam.CREATOR.createFromParcel(parcel) as AccessPayloadParam else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_type)
        parcel.writeString(device_id)
        parcel.writeString(uah_id)
        parcel.writeString(agent_id)
        // Flag 1 is followed by the payload's own fields inline; flag 0 ends the record.
        if (payload != null) {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessDeviceParam> {
        override fun createFromParcel(parcel: Parcel): AccessDeviceParam {
            return AccessDeviceParam(parcel)
        }

        override fun newArray(size: Int): Array<AccessDeviceParam?> {
            return arrayOfNulls(size)
        }
    }
}
