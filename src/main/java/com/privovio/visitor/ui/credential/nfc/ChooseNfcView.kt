package com.privovio.visitor.ui.credential.nfc

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.nfc.NfcCard

interface ChooseNfcView : BaseView {
    /**
     * lastPage is true once the loaded cards reach the reported total, so paging can stop.
     */
    fun showCards(cards: List<NfcCard>, lastPage: Boolean)

    /**
     * The full-page loading state shown before the first page of cards arrives.
     */
    fun showLoadingPage()
}
