/*
 * Carries device, location and port identifiers under snake_case JSON keys, each optional and null
 * by default.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors taking only leading arguments.
 */
data class RemoteOpenDoorParam @JvmOverloads constructor(
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("port_name") val portName: String? = null
)
