/*
 * Gson-mapped pairing of a building with a nullable list of firmware entries.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

data class UpgradeDevices(
    @SerializedName("building")
    val building: DeviceBuilding?,
    @SerializedName("devices")
    val devices: List<Firmware>?
)
