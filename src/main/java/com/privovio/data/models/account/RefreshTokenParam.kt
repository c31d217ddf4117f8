/*
 * Pairs a refresh token with a company id, and neither may be null.
 */
package com.privovio.data.models.account

data class RefreshTokenParam(
    val refresh_token: String,
    val company_id: String,
)
