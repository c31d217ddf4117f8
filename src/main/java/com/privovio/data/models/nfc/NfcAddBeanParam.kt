/*
 * Groups a list of NfcAddBean entries with an optional site id, null by default.
 */
package com.privovio.data.models.nfc

data class NfcAddBeanParam(
    val nfcs: List<NfcAddBean>,
    val site_id: String? = null
)
