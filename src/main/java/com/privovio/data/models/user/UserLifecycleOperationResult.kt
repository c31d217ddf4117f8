/*
 * Carries user ids from a lifecycle operation plus an optional temporary password.
 */
package com.privovio.data.models.user

import kotlin.collections.emptyList

data class UserLifecycleOperationResult(
    val user_ids: List<String> = emptyList(),
    val temp_password: String? = null,
)
