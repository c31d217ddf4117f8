/*
 * Holds a place (city, country, coordinates, postal code and state) that Gson builds through
 * GeoContextDeser and that can be passed between Android components as a Parcelable. The parcel
 * order is city, country, the nested GeoLocation strings, postal code, state, and createFromParcel
 * must read in exactly that order. The expand flag is skipped by Gson and is not parcelled, so it
 * returns to false after a round trip.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GeoContextDeser::class)
data class GeoContext(
    @SerializedName("city") val city: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("geo_location") val geoLocation: GeoLocation = GeoLocation(),
    @SerializedName("postal_code") val postalCode: String = "",
    @SerializedName("state") val state: String = ""
) : Parcelable {
    @Transient
    var expand: Boolean = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoContext> {
            // Each readString()!! throws if that slot held a null string.
            override fun createFromParcel(parcel: Parcel): GeoContext =
                GeoContext(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    GeoLocation.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<GeoContext?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(country)
        // The location goes inline with no marker, so reading calls GeoLocation.CREATOR at the
        // same position.
        geoLocation.writeToParcel(parcel, 0)
        parcel.writeString(postalCode)
        parcel.writeString(state)
    }
}
