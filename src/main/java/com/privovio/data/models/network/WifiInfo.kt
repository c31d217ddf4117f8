/*
 * Holds one Wi-Fi network record that Gson fills from snake_case JSON keys and that Android passes
 * between components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: channel count and each ChannelInfo, two booleans as ints, the two
 * ids, the nullable VIP flag, then ssid, userType and siteName. isChecked is declared outside the
 * primary constructor, so it is neither parceled nor part of equals, hashCode or copy.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WifiInfo(
    @SerializedName("channels")
    val channels: List<ChannelInfo>,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("hide_ssid")
    val hideSsid: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("site_id")
    val siteId: String,
    @SerializedName("enable_vip")
    val enable_vip: Boolean?,
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("user_type")
    var userType: String? = null,
    @SerializedName("site_name")
    val siteName: String
) : Parcelable {

    var isChecked: Boolean = false

    /**
     * The no-argument form passes false for enable_vip, not null.
     */
    constructor() : this(listOf(), false, false, "", "", false, "", "", "")

    constructor(
        enable: Boolean,
        hideSsid: Boolean,
        id: String,
        siteId: String,
        enable_vip: Boolean,
        ssid: String,
        userType: String,
        siteName: String
    ) : this(listOf(), enable, hideSsid, id, siteId, enable_vip, ssid, userType, siteName)

    /**
     * Returns false only for the exact userType "workers_of_department"; null or any other value
     * counts as assigned by user.
     */
    fun isAssignedByUser(): Boolean {
        if (userType == "workers_of_department") {
            return false
        }
        return true
    }

    /**
     * A null enable_vip counts as false here.
     */
    fun showVip(): Boolean {
        return enable_vip == true
    }

    constructor(parcel: Parcel) : this(
        mutableListOf<ChannelInfo>().apply {
            // The count read first pairs with the size written by writeToParcel, and each
            // ChannelInfo consumes its own fields from the parcel in sequence.
            repeat(parcel.readInt()) {
                add(ChannelInfo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channels.size)
        channels.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(if (hideSsid) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(siteId)
        // The nullable flag goes out as a presence int followed by its value, so true becomes 1,1,
        // false becomes 1,0 and null becomes just 0, which the reader decodes with its conditional
        // second read.
        enable_vip?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(ssid)
        parcel.writeString(userType)
        parcel.writeString(siteName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WifiInfo> {
        override fun createFromParcel(parcel: Parcel): WifiInfo {
            return WifiInfo(parcel)
        }

        override fun newArray(size: Int): Array<WifiInfo?> {
            return arrayOfNulls(size)
        }
    }

}
