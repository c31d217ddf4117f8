package com.privovio.data.models.log

/**
 * user count data
 */
data class SiteUserCount(
    val now_users_count: Int? = null,
    val now_active_users_count: Int? = null
)
