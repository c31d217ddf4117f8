/*
 * Epoxy row that shows a string-resource title and runs a callback when any part of the row is
 * tapped.
 */
package com.privovio.basebusiness.ui.model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class ActionTextItem : EpoxyModelWithHolder<ActionTextItem.ActionTextItemHolder>() {
    var titleRes: Int = 0

    /**
     * Java callers set this through updateClickListener. It must be assigned before the row is
     * tapped, because the click lambda reads it only at that time.
     */
    @set:JvmName("updateClickListener")
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ActionTextItemHolder) {
        super.bind(holder)
        // A zero titleRes means no title, so the view keeps whatever text it already shows.
        if (titleRes != 0) {
            holder.tvTitle.setText(titleRes)
        }
        holder.itemView.setOnClickListener { clickListener() }
    }

    class ActionTextItemHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(BaseBusinessIds.tvTitle)
    }
}
