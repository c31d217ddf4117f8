/*
 * Carries a domain, relay state and username together as one immutable value.
 */
package com.privovio.data.models.idp

data class IdpParam(
    val domain: String,
    val relay_state: String,
    val username: String,
)
