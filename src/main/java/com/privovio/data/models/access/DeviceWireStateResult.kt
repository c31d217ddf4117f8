package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

/**
 * Gson model for a device's wire state as a list of entities.
 */
data class DeviceWireStateResult(@SerializedName("entities") val entities: List<DeviceEntitiesResult> = emptyList())
