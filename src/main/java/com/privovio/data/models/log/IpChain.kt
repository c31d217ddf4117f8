/*
 * Pairs an IP address, its source and its version with the GeoContext that locates it, for Gson
 * mapping and for passing as a Parcelable. The parcel starts with the whole nested GeoContext,
 * followed by ip, source and version, and createFromParcel reads them back in the same order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IpChain(
    @SerializedName("geo_context") val geoContext: GeoContext = GeoContext(),
    @SerializedName("ip") val ip: String = "",
    @SerializedName("source") val source: String = "",
    @SerializedName("version") val version: String = ""
) : Parcelable {
    @Transient
    var expand: Boolean = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpChain> {
            // Each readString()!! throws NullPointerException if that slot held a null string.
            override fun createFromParcel(parcel: Parcel) =
                IpChain(
                    GeoContext.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<IpChain?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        geoContext.writeToParcel(parcel, 0)
        parcel.writeString(ip)
        parcel.writeString(source)
        parcel.writeString(version)
    }
}
