/*
 * Holds one NFC id with an optional site id and a user that defaults to null.
 */
package com.privovio.data.models.nfc

data class NfcAddBean(
    val nfc_id: String,
    val site_id: String?,
    val user: NfcAddUser? = null
)
