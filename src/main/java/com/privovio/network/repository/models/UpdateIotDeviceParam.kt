/*
 * Request body for updating an IoT device: Gson maps each property to the JSON key in its
 * annotation, and every property defaults to null.
 */
package com.privovio.network.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateIotDeviceParam(
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "enable")
    val enable: Boolean? = null,
    @SerializedName(value = "device_type")
    val type: String? = null
)
