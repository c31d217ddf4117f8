/*
 * Holds one VPN record whose fields Gson maps from snake_case JSON keys, and lets it travel
 * between Android components as a Parcelable. Every field is nullable, so any key may be missing
 * from the JSON. The parcel constructor must read values in exactly the order writeToParcel writes
 * them: a presence flag plus value for enable, ten strings, then a presence flag plus a nested
 * NetworkChannelCount.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VpnBean(
    @SerializedName("enable")
    var enable: Boolean? = null,
    @SerializedName("host_device_id")
    val host_device_id: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("lifetime")
    val lifetime: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("port")
    val port: String? = null,
    @SerializedName("revision")
    val revision: String? = null,
    @SerializedName("site_id")
    val site_id: String? = null,
    @SerializedName("site_name")
    val site_name: String? = null,
        @SerializedName("user_type")
    var user_type: String? = null,
    @SerializedName("assigned_user")
    var assigned_user: NetworkChannelCount? = null,
): Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. It is not parcelled
     * either, so it comes back false after unparcelling.
     */
    var isChecked: Boolean = false

    /**
     * True for any user_type other than exactly "workers_of_department", including null.
     */
    fun isAssignedByUser(): Boolean {
        return "workers_of_department" != user_type
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcelableCreator<NetworkChannelCount>().createFromParcel(parcel) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null enable writes a single 0, and a set value writes 1 followed by 0 or 1. For
        // example, false writes 1 then 0, and the constructor reads that back as false.
        enable?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(host_device_id)
        parcel.writeString(id)
        parcel.writeString(ip)
        parcel.writeString(lifetime)
        parcel.writeString(name)
        parcel.writeString(port)
        parcel.writeString(revision)
        parcel.writeString(site_id)
        parcel.writeString(site_name)
        parcel.writeString(user_type)
        // The flag lets the constructor skip creating a NetworkChannelCount when none was written.
        assigned_user?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VpnBean> {
            override fun createFromParcel(parcel: Parcel): VpnBean {
                return VpnBean(parcel)
            }

            override fun newArray(size: Int): Array<VpnBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
