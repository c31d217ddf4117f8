/*
 * Carries one VPN setup with its RADIUS server details and user counts. Gson fills it from JSON
 * using the snake_case names, and Android passes it between components as a Parcelable.
 * writeToParcel stores the fourteen fields in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.privovio.data.models.vpn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VpnConfig(
    val id: String,
    @SerializedName("radius_shared_secret") val radiusSharedSecret: String,
    @SerializedName("radius_host") val radiusHost: String,
    @SerializedName("radius_auth_port") val radiusAuthPort: Int,
    @SerializedName("radius_acct_port") val radiusAcctPort: Int,
    @SerializedName("vpn_name") val vpnName: String,
    @SerializedName("vpn_host") val vpnHost: String,
    @SerializedName("vpn_port") val vpnPort: Int,
    @SerializedName("vpn_ovpn") val vpnOvpn: String,
    @SerializedName("vpn_manufacturer") val vpnManufacturer: String,
    @SerializedName("vpn_protocol") val vpnProtocol: String,
    @SerializedName("users_count") val usersCount: Int,
    @SerializedName("groups_count") val groupsCount: Int,
    @SerializedName("individual_users_count") val individualUsersCount: Int,
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly, because strings and ints interleave and a swapped
     * read shifts every later value. Each !! throws NullPointerException if a string slot holds
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * This field order is the parcel format, so a new field must go at the same position here and
     * in the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(radiusSharedSecret)
        parcel.writeString(radiusHost)
        parcel.writeInt(radiusAuthPort)
        parcel.writeInt(radiusAcctPort)
        parcel.writeString(vpnName)
        parcel.writeString(vpnHost)
        parcel.writeInt(vpnPort)
        parcel.writeString(vpnOvpn)
        parcel.writeString(vpnManufacturer)
        parcel.writeString(vpnProtocol)
        parcel.writeInt(usersCount)
        parcel.writeInt(groupsCount)
        parcel.writeInt(individualUsersCount)
    }

    /**
     * Zero because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds it as the class's static CREATOR field when
     * it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<VpnConfig> {
        override fun createFromParcel(parcel: Parcel): VpnConfig {
            return VpnConfig(parcel)
        }

        override fun newArray(size: Int): Array<VpnConfig?> {
            return arrayOfNulls(size)
        }
    }
}
