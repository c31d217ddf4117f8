/*
 * Pairs a user id with a user type as an immutable value holder.
 */
package com.privovio.data.models.network

data class AddUsersToChannelParam(
    val user_id: String,
    val user_type: String
)
