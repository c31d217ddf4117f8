/*
 * Gson model of an OAuth client; SerializedName maps snake_case keys, and only androidInfo is
 * nullable.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class OauthClient(
    @SerializedName("client_id")
    val clientID: String,
    @SerializedName("client_type")
    val clientType: Long,
    @SerializedName("android_info")
    val androidInfo: AndroidInfo? = null
)
