/*
 * A metric's total and log-entry buckets over a period of hours.
 */
package com.privovio.data.models.log

data class TypeCountBean(
    val buckets: List<LogEntryData>? = null,
    val metric_name: String? = null,
    val period_hours: Int = 0,
    val total: Int = 0
)
