/*
 * Holds a device's nested properties, which Gson fills from JSON and which are parcelled inline
 * inside IotPPskDeviceBean. The strings are written in declared order, with a flag-prefixed int
 * for the nullable online value, and the creator reads them back identically. Because the outer
 * bean embeds these values directly, any layout change here shifts every outer field that follows.
 */
package com.privovio.network.repository.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IotPPskDevicePropertiesBean(
    @SerializedName("dev_id")
    val devId: String?,
    @SerializedName("fingerprint_source")
    val fingerprintSource: String?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("online")
    val online: Boolean?,
    @SerializedName("score")
    val score: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devId)
        parcel.writeString(fingerprintSource)
        parcel.writeString(manufacturer)
        // Presence flag (1 = present, 0 = null) followed by the value
        if (online != null) {
            parcel.writeInt(1)
            // online=true writes 1,1; false writes 1,0; null writes only 0.
            parcel.writeInt(if (online) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(score)
    }

    companion object CREATOR : Parcelable.Creator<IotPPskDevicePropertiesBean> {
        override fun createFromParcel(parcel: Parcel): IotPPskDevicePropertiesBean {
            // Reads must mirror writeToParcel exactly; reading the online flag first means a null
            // value consumes only one int.
            return IotPPskDevicePropertiesBean(
                devId = parcel.readString(),
                fingerprintSource = parcel.readString(),
                manufacturer = parcel.readString(),
                online = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                score = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IotPPskDevicePropertiesBean?> {
            return arrayOfNulls(size)
        }
    }
}
