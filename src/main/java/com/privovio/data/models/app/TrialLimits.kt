/*
 * Trial caps per resource; SerializedName maps the dotted JSON keys onto Kotlin property names.
 */
package com.privovio.data.models.app

import com.google.gson.annotations.SerializedName

data class TrialLimits(
    @SerializedName("location.door")
    val locationDoor: Long,
    @SerializedName("location.site")
    val locationSite: Long,
    @SerializedName("ud.user")
    val udUser: Long,
)
