package com.privovio.data.models.device

/**
 * Parameters for upgrading a host device.
 */
data class HostDeviceUpgradeParam(
    val device_type: String? = null,
    val device_id: String? = null,
    val version_type: String? = null,
    val version: String? = null,
)
