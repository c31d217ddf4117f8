/*
 * Holds integer counts of successful and failed application logins, door unlocks, VPN and Wi-Fi
 * connections; each is nullable, defaulting to null.
 */
package com.privovio.data.models.log

data class WorkspaceCountMetricsBean(
    val application_logins_count: Int? = null,
    val failed_application_logins_count: Int? = null,
    val door_unlocks_count: Int? = null,
    val failed_door_unlocks_count: Int? = null,
    val vpn_connections_count: Int? = null,
    val failed_vpn_connections_count: Int? = null,
    val wifi_connections_count: Int? = null,
    val failed_wifi_connections_count: Int? = null
)
