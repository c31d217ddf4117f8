/*
 * Bundles a list of Wi-Fi users, a block-tab flag and optional Wi-Fi details into one Parcelable.
 * The layout is the user count, each user in turn, the flag as 1 or 0, then a presence int
 * followed by a WifiInfo only when that int is 1. For example, two users with the flag true and no
 * info give 2, user, user, 1, 0.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable

data class NetworkUsersArguments(
    val wifiUsers: List<WifiUser>,
    val isBlockTab: Boolean = false,
    val wifiInfo: WifiInfo? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // count followed by the users, without per-item markers
        wifiUsers = parcel.readInt().let { size ->
            ArrayList<WifiUser>(size).apply {
                // Reads back exactly the written count of users, so a count of 0 yields an empty
                // list.
                repeat(size) {
                    add(WifiUser.CREATOR.createFromParcel(parcel))
                }
            }
        },
        isBlockTab = parcel.readInt() != 0,
        wifiInfo = if (parcel.readInt() != 0) {
            WifiInfo.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wifiUsers.size)
        wifiUsers.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (isBlockTab) 1 else 0)
        if (wifiInfo != null) {
            parcel.writeInt(1)
            wifiInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkUsersArguments> {
        override fun createFromParcel(parcel: Parcel): NetworkUsersArguments {
            return NetworkUsersArguments(parcel)
        }

        override fun newArray(size: Int): Array<NetworkUsersArguments?> {
            return arrayOfNulls(size)
        }
    }
}
