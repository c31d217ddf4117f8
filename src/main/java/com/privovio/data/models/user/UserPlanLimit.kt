/*
 * Pairs a plan name with its used and limit counts as integers.
 */
package com.privovio.data.models.user

data class UserPlanLimit(
    val plan: String,
    val used: Int,
    val limit: Int,
)
