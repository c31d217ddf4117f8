/*
 * Pairs active and total workspace user counts, each a nullable TypeCountBean.
 */
package com.privovio.data.models.log

data class WorkspaceUsersCountBean(
    val workspace_active_users_count: TypeCountBean? = null,
    val workspace_users_count: TypeCountBean? = null
)
