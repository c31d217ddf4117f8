/*
 * Holds the names and IDs of a door, floor and building, which Gson maps from snake_case JSON
 * keys.
 */
package com.privovio.data.models.da

import com.google.gson.annotations.SerializedName

data class SimpleLocation(
    @SerializedName("door_name") val doorName: String,
    @SerializedName("door_id") val doorID: String,
    @SerializedName("floor_name") val floorName: String,
    @SerializedName("floor_id") val floorID: String,
    @SerializedName("building_name") val buildingName: String,
    @SerializedName("building_id") val buildingID: String
)
