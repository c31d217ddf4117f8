/*
 * Moves a device record between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must walk the same field order. Each nullable member except creator is framed by an
 * int flag: 1 followed by the value, or 0 alone. The nested state and each resource entry are
 * written and read by their own types' Parcelable code.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class DeviceService(
    val name: String,
    val site_id: String,
    val type: String,
    val nca_device_id: String,
    val unique_id: String,
    val is_online: Boolean,
    val state: DeviceState?,
    val created_at: Long?,
    val creator: String?,
    val resources: List<ControllerBean>?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        site_id = parcel.readString()!!,
        type = parcel.readString()!!,
        nca_device_id = parcel.readString()!!,
        unique_id = parcel.readString()!!,
        is_online = parcel.readInt() != 0,
        state = if (parcel.readInt() != 0) {
            DeviceState.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        created_at = if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        creator = parcel.readString(),
        resources = if (parcel.readInt() != 0) {
            val resourcesSize = parcel.readInt()
            val controllers = ArrayList<ControllerBean>(resourcesSize)
            for (index in 0 until resourcesSize) {
                controllers.add(ControllerBean.CREATOR.createFromParcel(parcel))
            }
            controllers
        } else {
            null
        }
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(site_id)
        parcel.writeString(type)
        parcel.writeString(nca_device_id)
        parcel.writeString(unique_id)
        parcel.writeInt(if (is_online) 1 else 0)
        if (state != null) {
            parcel.writeInt(1)
            state.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (created_at != null) {
            parcel.writeInt(1)
            parcel.writeLong(created_at)
        } else {
            parcel.writeInt(0)
        }
        // creator needs no flag because writeString accepts null and the matching readString
        // returns null.
        parcel.writeString(creator)
        if (resources != null) {
            parcel.writeInt(1)
            parcel.writeInt(resources.size)
            resources.forEach { controller ->
                controller.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DeviceService> {
        override fun createFromParcel(parcel: Parcel): DeviceService {
            return DeviceService(parcel)
        }

        override fun newArray(size: Int): Array<DeviceService?> {
            return arrayOfNulls(size)
        }
    }
}
