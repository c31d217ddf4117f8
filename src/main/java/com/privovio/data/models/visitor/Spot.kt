/*
 * Pairs a spot's id and type from JSON; absent keys leave empty strings.
 */
package com.privovio.data.models.visitor

import com.google.gson.annotations.SerializedName

data class Spot(
    @SerializedName("spot_id")
    val spotId: String = "",
    @SerializedName("spot_type")
    val spotType: String = ""
)
