/*
 * Groups five required strings; none has a default and none may be null.
 */
package com.privovio.data.models.nfc

data class NfcSecret(
    val app_key: String,
    val company_id: String,
    val master_key: String,
    val nfc_type: String,
    val salt: String
)
