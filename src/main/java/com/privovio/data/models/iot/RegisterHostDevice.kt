/*
 * Names the host device by an identifier and the kind of that identifier.
 */
package com.privovio.data.models.iot

data class RegisterHostDevice(
        val identifier: String,
        val identifier_type: String
)
