package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one named entity and its boolean state, both nullable.
 */
data class DeviceEntitiesResult(@SerializedName("name") val name: String?, @SerializedName("state") val state: Boolean?)
