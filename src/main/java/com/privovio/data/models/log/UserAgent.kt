/*
 * Describes a client's user agent, meaning app, version, browser, OS and raw string, mapped to
 * JSON keys through Gson and passed through a Parcel. writeToParcel and Creator use the same
 * five-string order, and the expand flag is left out of both.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * user agent information
 */
data class UserAgent(
    @SerializedName("app")
    val app: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("browser")
    val browser: String = "",
    @SerializedName("os")
    val os: String = "",
    @SerializedName("raw_user_agent")
    val rawUserAgent: String = ""
) : Parcelable {
    /**
     * Transient keeps Gson from reading or writing this flag, and it is not parcelled, so an
     * unparcelled copy starts at false.
     */
    @Transient
    var expand: Boolean = false
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app)
        parcel.writeString(version)
        parcel.writeString(browser)
        parcel.writeString(os)
        parcel.writeString(rawUserAgent)
    }

    class Creator : Parcelable.Creator<UserAgent> {
        /**
         * Each !! throws on a null string. writeToParcel only writes the non-null properties, so
         * reading in matching order avoids that.
         */
        override fun createFromParcel(parcel: Parcel) = UserAgent(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserAgent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAgent> = Creator()
    }
}
