/*
 * Epoxy model for one option row that shows a text in a given color and, if set, a click handler
 * on the whole row.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.identification.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class NfcCardOptionModel : EpoxyModelWithHolder<NfcCardOptionModel.OptionViewHolder>() {

    class OptionViewHolder : BaseEpoxyHolder() {
        val tvOption by bind<TextView>(ViewIds.tvOption)
    }

    @JvmField
    var text: String = ""
    /**
     * Must be set to a real color resource before bind, since bind resolves it through
     * ContextCompat.getColor.
     */
    var textColor: Int = 0

    @JvmField
    var onClickListener: View.OnClickListener? = null

    override fun bind(holder: OptionViewHolder) {
        super.bind(holder)
        holder.tvOption.text = text
        // textColor holds a color resource id
        holder.tvOption.setTextColor(ContextCompat.getColor(holder.tvOption.context, this.textColor))
        // A listener is attached only when one is set; otherwise bind leaves the row's listener as
        // it was.
        onClickListener?.also {
            holder.itemView.setOnClickListener(it)
        }
    }

}
