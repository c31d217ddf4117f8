/*
 * Holds seven nullable strings with no defaults, so callers must pass each one, even as null.
 */
package com.privovio.data.models.nfc

data class NfcAddParam(
    val session_id: String?,
    val card_id: String?,
    val token: String?,
    val ua_card_id: String?,
    val result: String?,
    val site_id: String?,
    val business_type: String?
)
