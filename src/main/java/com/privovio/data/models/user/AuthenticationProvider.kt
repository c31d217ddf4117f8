/*
 * Pairs an optional provider name with an optional provider type; both default to null.
 */
package com.privovio.data.models.user

data class AuthenticationProvider(
    val name: String? = null,
    val type: AuthenticationProviderType? = null
)
