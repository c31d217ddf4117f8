/*
 * Carries the data of a remote-call notification, filled by Gson from the JSON keys named in each
 * SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes the fields in one fixed order and Creator reads them back in that same order. Each
 * nullable object or Long is preceded by an int flag, 1 when present and 0 when null.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteCallPayload(
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("controller_id") val controllerId: String?,
    @SerializedName("agora_channel") val agoraChannel: String?,
    @SerializedName("location") val location: Location?,
    @SerializedName("in_or_out") val inOrOut: String?,
    @SerializedName("request_id") val requestId: String?,
    @SerializedName("expired_time") val expiredTime: Long?,
    @SerializedName("extras") val extras: RemoteCallExtras?

) : MessagePayload(), Parcelable {

    class Creator : Parcelable.Creator<RemoteCallPayload> {
        override fun createFromParcel(parcel: Parcel): RemoteCallPayload {
            // The arguments must be read in exactly the order writeToParcel wrote them; each
            // readInt takes a presence flag before the optional value. For example, a null
            // location writes 0, so the reader passes null and the next readString yields inOrOut.
            return RemoteCallPayload(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) as Location else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) RemoteCallExtras.CREATOR.createFromParcel(parcel) as RemoteCallExtras else null
            )
        }

        override fun newArray(size: Int): Array<RemoteCallPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCallPayload> = Creator()
    }

    /**
     * Reordering any write here without matching the reads in Creator shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(deviceId)
        parcel.writeString(controllerId)
        parcel.writeString(agoraChannel)
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(inOrOut)
        parcel.writeString(requestId)
        // writeLong cannot encode null, so the flag tells the reader whether a Long follows.
        if (expiredTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(expiredTime)
        } else {
            parcel.writeInt(0)
        }
        if (extras != null) {
            parcel.writeInt(1)
            extras.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
