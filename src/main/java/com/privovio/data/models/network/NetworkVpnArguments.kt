/*
 * Packs optional VPN info and a list of VPN users into a Parcelable, with the info written first.
 * The info is a presence int followed by a VpnBean only when that int is 1. The user count and
 * each user come after it, and the constructor reads them in that same order.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable

data class NetworkVpnArguments(
    val info: VpnBean? = null,
    val allUsers: List<VpnUser> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        info = if (parcel.readInt() != 0) {
            VpnBean.CREATOR.createFromParcel(parcel)
        } else null,
        // count followed by the users, without per-item markers
        allUsers = parcel.readInt().let { size ->
            ArrayList<VpnUser>(size).apply {
                repeat(size) {
                    add(VpnUser.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeToParcel returns Unit, so this let yields a non-null value and the elvis branch
        // runs only when info is null.
        info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeInt(allUsers.size)
        allUsers.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkVpnArguments> {
        override fun createFromParcel(parcel: Parcel): NetworkVpnArguments {
            return NetworkVpnArguments(parcel)
        }

        override fun newArray(size: Int): Array<NetworkVpnArguments?> {
            return arrayOfNulls(size)
        }
    }
}
