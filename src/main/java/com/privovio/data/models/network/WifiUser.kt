/*
 * Holds a user's channel assignment and detail record. Gson maps it from JSON, and every field has
 * a default. As a Parcelable it writes the nested ChannelInfo and NetworkUserDetail inline, then
 * userId and userType. The parcel constructor reads them back in that same order, so changing the
 * order on either side breaks the data.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WifiUser(
    @SerializedName("channel_info")
    val channelInfo: ChannelInfo = ChannelInfo(),
    @SerializedName("detail")
    val detail: NetworkUserDetail = NetworkUserDetail(),
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("user_type")
    val userType: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ChannelInfo.CREATOR.createFromParcel(parcel),
        NetworkUserDetail.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The nested objects write straight into this parcel with no type or null marker before them,
     * so their readers must run in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        channelInfo.writeToParcel(parcel, 0)
        detail.writeToParcel(parcel, 0)
        parcel.writeString(userId)
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WifiUser> {
        override fun createFromParcel(parcel: Parcel): WifiUser {
            return WifiUser(parcel)
        }

        override fun newArray(size: Int): Array<WifiUser?> {
            return arrayOfNulls(size)
        }
    }
}
