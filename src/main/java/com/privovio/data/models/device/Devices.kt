/*
 * Gson maps a JSON response into this holder of device locations plus a nullable code, message and
 * string-to-string error map.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class Devices(
    @SerializedName("location_list")
    val locationList: List<DeviceLocation> = emptyList(),
    @SerializedName("code")
    val code: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("error")
    val error: Map<String, String>?,
)
