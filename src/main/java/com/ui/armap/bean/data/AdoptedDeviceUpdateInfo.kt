/*
 * Holds a device's firmware update details, filled by Gson from the JSON keys in the annotations,
 * and lets the object be passed between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order and the Parcel constructor reads them back in exactly that
 * order, so the two must always change together. The nested version and status objects are written
 * inline through their own writeToParcel and rebuilt through their CREATOR objects, so their
 * layouts sit inside this one.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdoptedDeviceUpdateInfo(

    @SerializedName("device_current_version")
    val device_current_version: String? = "",

    @SerializedName("device_name")
    val device_name: String? = "",

    @SerializedName("device_short_name")
    val device_short_name: String? = "",

    @SerializedName("device_version")
    val device_version: AdoptedDeviceUpdateVersionInfo? = null,

    @SerializedName("device_version_ugprade_status")
    val device_version_ugprade_status: AdoptedDeviceUpdateStatusInfo? = null,

    @SerializedName("fw_download_link")
    val fw_download_link: String? = "",

    @SerializedName("is_device_online")
    val is_device_online: Boolean? = null

) : Parcelable {
    /**
     * Each read mirrors a write in writeToParcel, and a missing or extra read shifts every later
     * value. For example, is_device_online written as 1 then 0 reads back false, and a lone 0
     * reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()!=0) AdoptedDeviceUpdateVersionInfo.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!=0) AdoptedDeviceUpdateStatusInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if(parcel.readInt()!=0) parcel.readInt()!=0 else null
    )

    // Nullable objects and booleans are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_current_version)
        parcel.writeString(device_name)
        parcel.writeString(device_short_name)
        // After the flag, the nested object writes its own fields here, at the same position where
        // the constructor calls its CREATOR.createFromParcel.
        if(device_version!=null){
            parcel.writeInt(1)
            device_version.writeToParcel(parcel,0)
        }else {
            parcel.writeInt(0)
        }
        if(device_version_ugprade_status!=null){
            parcel.writeInt(1)
            device_version_ugprade_status.writeToParcel(parcel,0)
        }else {
            parcel.writeInt(0)
        }
        parcel.writeString(fw_download_link)

        if(is_device_online!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(is_device_online.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances, and newArray returns an
     * array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<AdoptedDeviceUpdateInfo> {
        override fun createFromParcel(parcel: Parcel): AdoptedDeviceUpdateInfo {
            return AdoptedDeviceUpdateInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdoptedDeviceUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
