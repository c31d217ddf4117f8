/*
 * Reads back the transfer result and card id that CardTransferFragment.newInstance stores in the
 * fragment's arguments, giving null when no arguments are set, and returns the fragment as its
 * NfcTypeInView.
 */
package com.privovio.identification.credentials.di

import com.privovio.data.models.nfc.NfcTransferResult

class CardTransferArgs {

    fun getTransferResult(fragment: CardTransferFragment): NfcTransferResult? {
        val args = fragment.arguments
        return args?.getParcelable(CardTransferFragment.EXTRA_NFC_INFO)
    }

    fun getNfcId(fragment: CardTransferFragment): String? {
        val args = fragment.arguments
        return args?.getString(CardTransferFragment.EXTRA_NFC_ID)
    }

    fun asCallbackView(fragment: CardTransferFragment): NfcTypeInView {
        return fragment
    }
}
