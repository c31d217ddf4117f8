package com.privovio.data.models.user

/**
 * Password credential data object
 */
data class PasswordCredential(
    val value: String? = null
)
