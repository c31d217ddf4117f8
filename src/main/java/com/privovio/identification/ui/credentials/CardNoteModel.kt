/*
 * Epoxy model that renders a credential's note line from the worker's token prefix or note, adds a
 * loss label for status 3, and forwards item clicks to clickListener.
 */
package com.privovio.identification.ui.credentials

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.data.models.user.WorkerData
import com.privovio.identification.R
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class CardNoteModel : EpoxyModelWithHolder<CardNoteModel.Holder>() {

    @field:EpoxyAttribute
    @JvmField
    var cardTitle: String? = null

    @field:EpoxyAttribute
    @JvmField
    var clickListener: View.OnClickListener? = null

    @field:EpoxyAttribute
    @JvmField
    var workerData: WorkerData? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The uppercased note is the fallback; a token of at least 8 characters replaces it with
        // its first 8 characters uppercased, so token "ab12cd34ef" shows "AB12CD34".
        var simpleToken = workerData?.note?.toUpperCase()
        workerData?.token?.let {
            if (!TextUtils.isEmpty(it) && it.length >= 8) {
                simpleToken = it.substring(0, 8).toUpperCase()
            }
        }
        var note: String? = holder.tvNote.context.getString(
            R.string.uum_nfc_card_note,
            simpleToken
        )
        // Status 3 appends the uum_nfc_loss string in parentheses.
        if (workerData?.status == 3) {
            note += " (${holder.tvNote.context.getString(R.string.uum_nfc_loss)})"
        }
        holder.tvNote.text = note
        holder.itemView.setOnClickListener(clickListener)
    }

    class Holder : BaseEpoxyHolder() {
        val tvNote by bind<TextView>(R.id.tvNote)
    }

}
