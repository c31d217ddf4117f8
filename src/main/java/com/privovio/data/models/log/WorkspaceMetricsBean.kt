/*
 * Groups the same success and failure categories as WorkspaceCountMetricsBean, plus a workspace
 * user count, each as a TypeCountBean rather than an Int; every field defaults to null.
 */
package com.privovio.data.models.log

data class WorkspaceMetricsBean(
    val application_logins_count: TypeCountBean? = null,
    val door_unlocks_count: TypeCountBean? = null,
    val wifi_connections_count: TypeCountBean? = null,
    val vpn_connections_count: TypeCountBean? = null,
    val failed_application_logins_count: TypeCountBean? = null,
    val failed_door_unlocks_count: TypeCountBean? = null,
    val failed_vpn_connections_count: TypeCountBean? = null,
    val failed_wifi_connections_count: TypeCountBean? = null,
    val workspace_users_count: TypeCountBean? = null
)
