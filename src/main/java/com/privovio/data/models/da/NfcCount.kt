/*
 * Groups an NFC count with its disabled and not-set counts as plain integers.
 */
package com.privovio.data.models.da

data class NfcCount (
        val count: Int,
        val disable_count: Int,
        val not_set_count: Int,
        )
