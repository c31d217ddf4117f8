/*
 * Epoxy row with one text view, filled either from a string resource or from a plain string.
 */
package com.privovio.basebusiness.ui.model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SimpleTextItem : EpoxyModelWithHolder<SimpleTextItem.SimpleTextItemHolder>() {
    var titleRes: Int = 0
    var text: String? = null

    override fun bind(holder: SimpleTextItemHolder) {
        super.bind(holder)
        // A nonzero titleRes takes priority over text. With titleRes set and text "Hi", the
        // resource is shown; titleRes 0 shows "Hi"; a null text shows nothing.
        if (titleRes != 0) {
            holder.tvTitle.setText(titleRes)
        } else {
            holder.tvTitle.setText(text)
        }
    }

    class SimpleTextItemHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(BaseBusinessIds.tvTitle)
    }
}
