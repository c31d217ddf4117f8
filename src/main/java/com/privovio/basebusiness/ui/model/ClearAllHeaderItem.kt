/*
 * Epoxy header row with a resource title and a clear-all text button. bind sets the title only
 * when titleRes is nonzero, and it sends taps on the clear-all view, not the whole row, to
 * clearListener.
 */
package com.privovio.basebusiness.ui.model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class ClearAllHeaderItem : EpoxyModelWithHolder<ClearAllHeaderItem.ClearAllHeaderHolder>() {
    lateinit var clearListener: () -> Unit

    var titleRes: Int = 0

    override fun bind(holder: ClearAllHeaderHolder) {
        super.bind(holder)
        if (titleRes != 0) {
            holder.tvTitle.setText(titleRes)
        }
        holder.tvClearAll.setOnClickListener { clearListener() }
    }

    class ClearAllHeaderHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(BaseBusinessIds.tvTitle)
        val tvClearAll: TextView by bind(BaseBusinessIds.tvClearAll)
    }
}
