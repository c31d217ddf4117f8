/*
 * Describes one spot with its location and site name, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.privovio.data.models.visitor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.Location
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpotDetail(
    @SerializedName("location")
    val location: Location? = Location(),
    @SerializedName("spot_id")
    val spotId: String = "",
    @SerializedName("spot_name")
    val spotName: String = "",
    @SerializedName("spot_type")
    val spotType: String = "",
    @SerializedName("site_name")
    val siteName: String = ""
) : Parcelable
