package com.privovio.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A site with its time zone, offered when a visit's time zone is chosen. isSelect is the
 * chooser's state and is not parcelled.
 */
@Parcelize
data class Site(
    @SerializedName("unique_id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("time_zone")
    val timeZone: String? = null,
    @SerializedName("country_code")
    val country_code: String? = null
) : Parcelable {

    @IgnoredOnParcel
    var isSelect = false
}
