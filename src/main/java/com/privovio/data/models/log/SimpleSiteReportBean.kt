/*
 * Wraps one SimpleSiteMetricsBean under metrics, which stays null unless supplied.
 */
package com.privovio.data.models.log

data class SimpleSiteReportBean(
        val metrics: SimpleSiteMetricsBean ? = null
)
