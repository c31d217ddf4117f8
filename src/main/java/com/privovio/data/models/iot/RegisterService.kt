/*
 * Names the type of service sent inside a RegisterParam registration request.
 */
package com.privovio.data.models.iot

data class RegisterService(
        val type: String
)
