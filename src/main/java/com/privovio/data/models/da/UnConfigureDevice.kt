/*
 * Models a device node that Gson parses from snake_case JSON. Its sub_tree holds child nodes of
 * the same type, so a whole device tree nests recursively, and location and sub_tree may be
 * absent. getUnConfiguredHubInfo returns a copy of the node only when it is an unconfigured hub.
 */
package com.privovio.data.models.da

import com.google.gson.annotations.SerializedName

class UnConfigureDevice(
    @SerializedName("device_data") val deviceData: DeviceResource,
    @SerializedName("device_type") val deviceType: String,
    val id: String,
    @SerializedName("is_configured") val isConfigured: Boolean,
    @SerializedName("sub_tree") val devices: List<UnConfigureDevice>?,
    @SerializedName("location") val location: SimpleLocation?,
    @SerializedName("found") val found: Boolean,
) {
    var isLocation = false

    /**
     * Returns null both for resource types other than UAH and for hubs that are already
     * configured.
     */
    fun getUnConfiguredHubInfo(): UnConfigureDevice? {
        if(this.deviceData.resourceType == "UAH") {
            // A fresh copy of an unconfigured hub; isLocation starts out false
            return if(!this.isConfigured) UnConfigureDevice(deviceData, deviceType, id, isConfigured, devices, location, found) else null
        }
        return null
    }
}
