/*
 * Holds one IoT device as Gson parses it from snake_case JSON keys, and lets it be passed around
 * inside an Android Parcel. writeToParcel lays the fields out in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. The two optional nested objects, user details and properties, are each preceded by an
 * int flag that tells the reader whether the object follows.
 */
package com.privovio.network.repository.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IotDevice(
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("device_type")
    val type: String?,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("user_detail")
    val user: IotDeviceUser?,
    @SerializedName("properties")
    val properties: IotPPskDevicePropertiesBean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(mac)
        parcel.writeInt(status)
        // Booleans travel as ints: true writes 1, and the reader treats any nonzero value as true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(userId)
        parcel.writeString(createTime)
        // Flag 1 means the IotDeviceUser's seven strings follow inline. Flag 0 means nothing
        // follows, so the next int read is the properties flag.
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (properties != null) {
            parcel.writeInt(1)
            properties.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android runtime can find it. The read order below mirrors
     * writeToParcel exactly, and any mismatch shifts every later field.
     */
    companion object CREATOR : Parcelable.Creator<IotDevice> {
        override fun createFromParcel(parcel: Parcel): IotDevice {
            return IotDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    IotDeviceUser.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    IotPPskDevicePropertiesBean.CREATOR.createFromParcel(parcel) as IotPPskDevicePropertiesBean
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<IotDevice?> {
            return arrayOfNulls(size)
        }
    }
}
