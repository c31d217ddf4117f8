/*
 * Request body naming one user and its type, mapped to snake_case JSON keys.
 */
package com.privovio.data.models.network

import com.google.gson.annotations.SerializedName

data class UpdateChannelUserParam(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("user_type")
    val userType: String= ""
)
