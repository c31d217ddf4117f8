/*
 * Maps a door's JSON, with its floor and building names, to its beacons, and checks whether a
 * detected beacon grants a privilege.
 */
package com.privovio.data.models.ibeacon

import com.google.gson.annotations.SerializedName

data class DoorIBeaconInfo(
        @SerializedName("door_id")
        val doorId: String,
        @SerializedName("door_name")
        val doorName: String?,
        @SerializedName("floor_id")
        val floorId: String?,
        @SerializedName("floor_name")
        val floorName: String?,
        @SerializedName("building_id")
        val buildingId: String?,
        @SerializedName("building_name")
        val buildingName: String?,
        val ibeacons: List<IBeaconInfo>
) {
    /**
     * True only if some beacon matches both major and minor and its config grants type.name; an
     * empty ibeacons list gives false.
     */
    fun filterByMajorAndMinor(major: Int, minor: Int, type: ConfigType): Boolean {
        return ibeacons.firstOrNull {
            it.major == major && it.minor == minor && it.hasPrivilege(type.name)
        } != null
    }
}
