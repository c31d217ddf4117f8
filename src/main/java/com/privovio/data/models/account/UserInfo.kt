/*
 * Gson fills UserInfo from JSON, reading each property from the snake_case key named in its
 * SerializedName.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

/**
 * Only refreshToken and token are non-nullable; tokenExpires defaults to zero in Kotlin calls that
 * omit it.
 */
data class UserInfo(
    @SerializedName("profile") val profile: Profile?,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token") val token: String,
    @SerializedName("token_expires") val tokenExpires: Long = 0,
    @SerializedName("session") val session: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("state_token") val stateToken: String?,
    @SerializedName("policy") val policy: Policy?,
    @SerializedName("allow_unlock") val allowUnlock: Boolean?,
    @SerializedName("error") val error: String?,
)
