/*
 * Holds two nullable TypeCountBean counts, both null unless supplied.
 */
package com.privovio.data.models.log

data class SiteMetricsBean(
        val site_users_count: TypeCountBean ? = null,
        val user_activities: TypeCountBean ? = null
)
