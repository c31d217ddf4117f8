/*
 * Groups an actor, factor names and target user ids into one value.
 */
package com.privovio.data.models.user

data class UserMfaInfoParam(
    val actor: String,
    val factors: List<String>,
    val userIds: List<String>,
)
