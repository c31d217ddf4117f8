/*
 * Builds the NFC picker list: an "Add NFC Card" row, then one checkable row per card. A row is
 * checked when its card's nfc_id equals the stored token. Toggling a row updates the stored id,
 * reports the choice through Callback and rebuilds, so the check moves to that row.
 */
package com.privovio.visitor.ui.credential.nfc

import com.privovio.basebusiness.ui.model.AddItemModel_
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcToken
import com.privovio.library.epoxy.MultiStatusController

class ChooseNfcController: MultiStatusController() {

    /**
     * buildContentModels reads this list, so setNfcCards must run before content models are built,
     * or the lateinit access throws.
     */
    private lateinit var nfcCards: List<NfcCard>

    private var nfcToken: String? = null

    var callback: Callback? = null

    fun setNfcCards(nfcCards: List<NfcCard>) {
        this.nfcCards = nfcCards
        showContent(true)
    }

    fun setNfcToken(nfcToken: String?) {
        this.nfcToken = nfcToken
        requestModelBuild()
    }

    override fun buildContentModels() {
        val addItem = AddItemModel_()
        addItem.sequence("add")
                .text("Add NFC Card")
                .showDivider(true)
                .listener(object : ModelClickListener<AddItemModel>() {
                    override fun handleClick(model: AddItemModel?) {
                        callback?.onAddClicked()
                    }
                })
        add(addItem)

        // Each row uses the card's note as its model id and the upper-cased note as its label.
        nfcCards.forEach {
            val item = NfcItemModel()
            item.id(it.note)
                    .showIcon(true)
                    .name(it.note.toUpperCase())
                    .checked(it.nfc_id == nfcToken)
                    .onCheckedChange { isChecked ->
                        val token = if (isChecked) NfcToken(it.note, it.token) else null
                        // Checking a row stores its nfc_id and sends an NfcToken built from the
                        // note and token. Unchecking replaces the stored id and sends null. The
                        // rebuild then recomputes checked for every row.
                        nfcToken = if (token != null) it.nfc_id else ""

                        callback?.onTokenSelected(token)
                        requestModelBuild()
                    }
            add(item)
        }
    }

    /**
     * Drops the callback, so the controller no longer calls the presenter after it is cleared.
     */
    override fun onClear() {
        callback = null
    }

    interface Callback {
        
        fun onAddClicked()

        fun onTokenSelected(token: NfcToken?)
    }
}
