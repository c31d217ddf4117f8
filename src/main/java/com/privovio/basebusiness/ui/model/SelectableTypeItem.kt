/*
 * Epoxy row showing a type label that reports taps through selectListener. An empty type leaves
 * the label's current text unchanged, and only the label view is clickable, not the whole row.
 */
package com.privovio.basebusiness.ui.model

import android.text.TextUtils
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SelectableTypeItem : EpoxyModelWithHolder<SelectableTypeItem.SelectableTypeHolder>() {
    lateinit var selectListener: () -> Unit

    lateinit var type: String

    override fun bind(holder: SelectableTypeHolder) {
        super.bind(holder)
        if (!TextUtils.isEmpty(type)) {
            holder.issueTitle.text = type
        }
        holder.issueTitle.setOnClickListener { selectListener() }
    }

    class SelectableTypeHolder : BaseEpoxyHolder() {
        val issueTitle: TextView by bind(BaseBusinessIds.issueTitle)
    }
}
