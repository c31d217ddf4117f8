/*
 * One limit key with its used count and cap, parsed by Gson.
 */
package com.privovio.data.models.app

import com.google.gson.annotations.SerializedName

data class UsedLimit(
    @SerializedName("limit_key")
    val limitKey: String,
    val used: Long,
    val limit: Long
)
