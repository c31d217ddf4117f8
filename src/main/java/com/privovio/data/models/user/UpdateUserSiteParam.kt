/*
 * Holds a user id, an action and a workflow id; any of them may be null.
 */
package com.privovio.data.models.user

data class UpdateUserSiteParam(
    val user_id: String?,
    val action: String?,
    val workflow_id: String?
)
