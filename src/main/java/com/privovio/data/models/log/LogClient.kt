/*
 * Describes the client behind a log entry: its device, location, identifier, IP address, user
 * agent and zone, parsed by Gson from snake_case keys. The nested GeoContext and UserAgent are
 * written inline into the same Parcel, so their write and read order must stay in step with this
 * class's order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogClient(
    @SerializedName("device")
    val device: String = "",
    @SerializedName("geo_context")
    val geoContext: GeoContext = GeoContext(),
    @SerializedName("id")
    val id: String = "",
    @SerializedName("ip_address")
    val ipAddress: String = "",
    @SerializedName("user_agent")
    val userAgent: UserAgent = UserAgent(),
    @SerializedName("zone")
    val zone: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     * It is also not parcelled, so a restored copy starts at false.
     */
    @Transient
    var expand: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        // Written without a presence flag because geoContext is non-null. Its fields sit between
        // device and id in the parcel.
        geoContext.writeToParcel(parcel, 0)
        parcel.writeString(id)
        parcel.writeString(ipAddress)
        userAgent.writeToParcel(parcel, 0)
        parcel.writeString(zone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogClient> {
        override fun createFromParcel(parcel: Parcel): LogClient {
            // Arguments follow the write order exactly. Each string read is asserted non-null,
            // matching the non-null strings that writeToParcel stores.
            return LogClient(
                parcel.readString()!!,
                GeoContext.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                UserAgent.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LogClient?> {
            return arrayOfNulls(size)
        }
    }
}
