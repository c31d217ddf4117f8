/*
 * Describes one site for reporting: door access, VPN and Wi-Fi setup flags, identity strings, host
 * devices, metrics and device counts, each defaulting to empty, false or null.
 */
package com.privovio.data.models.log

import com.privovio.data.models.device.HostDeviceParam

data class SiteReportBean(
    val door_access_setup: Boolean = false,
    val vpn_setup: Boolean = false,
    val wifi_setup: Boolean = false,
    val unique_id: String = "",
    val site_id: String = "",
    val name: String = "",
    val system_name: String = "",
    val site_type: String = "",
    val host_devices: List<HostDeviceParam>? = emptyList(),
    val metrics: SiteMetricsBean? = null,
    val device_count: DeviceCountBean? = null,
)
