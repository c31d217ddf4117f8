/*
 * Describes a device entry that Gson fills from JSON through the serialized names, and lets it be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the CREATOR reads them back in that same order. The nested properties bean writes and
 * reads itself through its own parcel methods at that point in the stream. Any field that is added
 * or reordered must change on both sides together, or every later read is shifted.
 */
package com.privovio.network.repository.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IotPPskDeviceBean(
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("wifi_id")
    val wifiId: String?,
    @SerializedName("key_id")
    val keyId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("mac")
    val mac: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("properties")
    val properties: IotPPskDevicePropertiesBean?,
    @SerializedName("create_time")
    val createTime: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // uniqueId is non-null and is written without a presence flag; createFromParcel reads it
        // back with !!, so a null string in that slot throws.
        parcel.writeString(uniqueId)
        parcel.writeString(wifiId)
        parcel.writeString(keyId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(mac)
        // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        if (enable != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its flag, so enable=false writes 1 then 0, and
            // null writes only 0.
            parcel.writeInt(if (enable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(userId)
        if (properties != null) {
            parcel.writeInt(1)
            // The nested bean writes its own fields inline, right after its flag, so the reader
            // must call the nested creator at exactly this position.
            properties.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createTime)
    }

    companion object CREATOR : Parcelable.Creator<IotPPskDeviceBean> {
        /**
         * Named arguments are evaluated in source order, so the reads consume the parcel in the
         * order writeToParcel wrote it. For status, the flag is read first: the pair 1,3 gives
         * status 3, while a single 0 gives null and skips the second read.
         */
        override fun createFromParcel(parcel: Parcel): IotPPskDeviceBean {
            return IotPPskDeviceBean(
                uniqueId = parcel.readString()!!,
                wifiId = parcel.readString(),
                keyId = parcel.readString(),
                name = parcel.readString(),
                type = parcel.readString(),
                mac = parcel.readString(),
                status = if (parcel.readInt() != 0) parcel.readInt() else null,
                enable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                userId = parcel.readString(),
                properties = if (parcel.readInt() != 0) IotPPskDevicePropertiesBean.createFromParcel(parcel) else null,
                createTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IotPPskDeviceBean?> {
            return arrayOfNulls(size)
        }
    }
}
