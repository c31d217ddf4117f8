/*
 * Wraps a single password string in a one-field data class.
 */
package com.privovio.data.models.access

data class PinCodeParams(
    val password: String
)
