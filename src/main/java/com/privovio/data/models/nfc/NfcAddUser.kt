/*
 * Pairs a required user id with a user type that defaults to "worker".
 */
package com.privovio.data.models.nfc

data class NfcAddUser(
    val user_id: String,
    val user_type: String = "worker"
)
