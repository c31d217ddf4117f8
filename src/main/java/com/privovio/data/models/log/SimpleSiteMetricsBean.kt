/*
 * Pairs a count with a failed count for each of three site event kinds: Wi-Fi, VPN and door
 * unlocks. Each value is nullable and null by default.
 */
package com.privovio.data.models.log

data class SimpleSiteMetricsBean(
        val site_wifi_connections_count: TypeCountBean ? = null,
        val failed_site_wifi_connections_count: TypeCountBean ? = null,
        val site_vpn_connections_count: TypeCountBean ? = null,
        val failed_site_vpn_connections_count: TypeCountBean ? = null,
        val site_door_unlocks_count: TypeCountBean ? = null,
        val failed_site_door_unlocks_count: TypeCountBean ? = null
)
