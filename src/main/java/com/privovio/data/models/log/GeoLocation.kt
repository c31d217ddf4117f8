/*
 * Latitude and longitude kept as strings, filled by Gson from lat and lon and passed as a
 * Parcelable, often written inline inside GeoContext's parcel. The parcel has lat then lon with no
 * header, so reading must follow that order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeoLocation(
    @SerializedName("lat") val lat: String = "",
    @SerializedName("lon") val lon: String = ""
) : Parcelable {
    @Transient
    var expand: Boolean = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoLocation> {
            override fun createFromParcel(parcel: Parcel) =
                GeoLocation(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<GeoLocation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lon)
    }
}
