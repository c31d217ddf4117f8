/*
 * Holds a required unique id plus a token and a note that may be null.
 */
package com.privovio.data.models.nfc

data class NfcAddBeanResult(
    val unique_id: String,
    val token: String?,
    val note: String?
)
