/*
 * Wraps one WorkspaceMetricsBean under metrics, which stays null when omitted.
 */
package com.privovio.data.models.log

data class WorkspaceMetricsActivitiesBean(
    val metrics: WorkspaceMetricsBean? = null
)
