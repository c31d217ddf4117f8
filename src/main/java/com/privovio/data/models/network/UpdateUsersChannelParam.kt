/*
 * Pairs several user ids with one channel id; neither field has a default.
 */
package com.privovio.data.models.network

data class UpdateUsersChannelParam(
    val user_ids: List<String>,
    val channel_id: String
)
