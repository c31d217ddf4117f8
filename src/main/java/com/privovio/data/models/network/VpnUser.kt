/*
 * Holds one user entry with a nested NetworkUserDetail, Gson-mapped from JSON and Parcelable. All
 * fields are non-null with defaults. The detail's bytes come first in the parcel, followed by the
 * two strings.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VpnUser(
    @SerializedName("detail")
    val detail: NetworkUserDetail = NetworkUserDetail(),
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("user_type")
    val userType: String = ""
) : Parcelable {
    /**
     * The !! throws if a null string is read back. writeToParcel only ever writes the non-null
     * userId and userType.
     */
    constructor(parcel: Parcel) : this(
        NetworkUserDetail.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        detail.writeToParcel(parcel, 0)
        parcel.writeString(userId)
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android needs.
     */
    companion object CREATOR : Parcelable.Creator<VpnUser> {
        override fun createFromParcel(parcel: Parcel): VpnUser {
            return VpnUser(parcel)
        }

        override fun newArray(size: Int): Array<VpnUser?> {
            return arrayOfNulls(size)
        }
    }
}
