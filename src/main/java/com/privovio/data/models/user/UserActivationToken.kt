/*
 * Holds an activation token and its URL, both optional and null by default.
 */
package com.privovio.data.models.user

data class UserActivationToken(
    val activation_token: String? = null,
    val activation_url: String? = null
)
