/*
 * Holds access and refresh tokens, a numeric expiry and a token type.
 */
package com.privovio.data.models.account

data class RefreshToken(
    val access_token: String,
    val refresh_token: String,
    val token_expires: Long,
    val token_type: String
)
