/*
 * Holds one email with an optional status and type; every field defaults to null.
 */
package com.privovio.data.models.user

data class EmailAddress(
    val status: EmailStatus? = null,
    val type: EmailType? = null,
    val value: String? = null
)
