/*
 * Holds one device record read from JSON by Gson, with each snake_case key mapped onto a camelCase
 * property through SerializedName.
 */
package com.privovio.data.models.da

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as mac and name, are matched by their Kotlin names.
 */
data class DeviceResource(
    val mac: String,
    @SerializedName(value = "lan_ip")
    val lanIp: String,
    @SerializedName(value = "wan_ip")
    val wanIp: String,
    val name: String,
    @SerializedName(value = "resource_type")
    val resourceType: String,
    @SerializedName(value = "host_device_type")
    val hostDeviceType: String,
    @SerializedName(value = "host_device_name")
    val hostDeviceName: String,
    @SerializedName(value = "device_id")
    val deviceID: String,
    @SerializedName(value = "is_configured")
    val isConfigured: Boolean,
    @SerializedName(value = "agent_id")
    val agentId: String
)
