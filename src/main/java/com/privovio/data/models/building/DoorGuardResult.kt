/*
 * Pairs a door id with the worker record returned for it.
 */
package com.privovio.data.models.building

import com.google.gson.annotations.SerializedName

data class DoorGuardResult(
    @SerializedName("door_id") val door_id: String,
    @SerializedName("user") val user: DoorGuard
)
