/*
 * Gson body for adding an IoT device, serializing name, type and mac under matching keys.
 */
package com.privovio.network.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddIotDeviceParam(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("mac")
    val mac: String
)
