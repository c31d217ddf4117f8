/*
 * Wraps one IP chain in a Gson-mapped parcelable record, and all of its parcel reading and writing
 * is handed to IpChain's own parcel code.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogRequest(
    @SerializedName("ip_chain")
    val ipChain: IpChain = IpChain()
) : Parcelable {
    /**
     * This UI-only flag sits outside the constructor, so equals and copy ignore it. Gson skips it
     * because it is transient, and it is not parcelled, so it reads back false.
     */
    @Transient
    var expand: Boolean = false

    constructor(parcel: Parcel) : this(
        IpChain.CREATOR.createFromParcel(parcel) as IpChain
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ipChain.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogRequest> {
            override fun createFromParcel(parcel: Parcel): LogRequest {
                return LogRequest(parcel)
            }

            override fun newArray(size: Int): Array<LogRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
