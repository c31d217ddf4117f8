/*
 * Gson-mapped Wi-Fi network entry: its id, its SSID, whether it is enabled, and whether its SSID
 * is hidden.
 */
package com.privovio.network.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IotWifi(
    @SerializedName("id") val id: String,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("hide_ssid") val hideSsid: Boolean
)
