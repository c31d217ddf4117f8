/*
 * Pairs a user id with its user type, both as strings.
 */
package com.privovio.data.models.permission

data class PermissionUserToDelete (
    val user_id: String,
    val user_type: String
)
