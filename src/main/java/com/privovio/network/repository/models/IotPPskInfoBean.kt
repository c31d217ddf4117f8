/*
 * Gson-mapped record of a device's key details with all fields non-null; key is a var, so it can
 * be reassigned after parsing, while the other fields are read-only.
 */
package com.privovio.network.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IotPPskInfoBean(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("wifi_id") val wifiId: String,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("encrypted_key") var key: String,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("expiry") val expiry: Long
)
