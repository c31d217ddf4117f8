/*
 * A presenter with no behaviour of its own, created by injection.
 */
package com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity

import app.mvp.BasePresenter
import javax.inject.Inject

class NfcCardPresenter @Inject constructor(view: NfcCardView) :
        BasePresenter<NfcCardView>(view) {
}
