package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Location site data
 */
@Parcelize
data class LocationSite(
    @SerializedName("site_id") val site_id: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("time_zone") val time_zone: String? = "",
    @SerializedName("country_code") val country_code: String? = "",
    @SerializedName("worktime") val worktime: String? = "",
    @SerializedName("location_detail") val location_detail: String? = "",
) : Parcelable
