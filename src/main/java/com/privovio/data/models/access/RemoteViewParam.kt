/*
 * Bundles app, channel, device and location identifiers as non-null strings under snake_case JSON
 * keys.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class RemoteViewParam(
    @SerializedName("app_id") val appId: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("location_id") val locationId: String
)
