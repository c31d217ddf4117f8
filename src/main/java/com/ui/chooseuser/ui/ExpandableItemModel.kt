/*
 * Renders one collapsible row in an Epoxy list. The model holds a name, an expanded flag and a
 * click callback, and bind pushes them onto views that its holder looks up by id.
 */
package com.ui.chooseuser.ui

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.chooseuser.ChooseUserDrawables
import com.ui.chooseuser.ChooseUserIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class ExpandableItemModel : EpoxyModelWithHolder<ExpandableItemModel.ExpandableItemHolder>() {

    @set:JvmName("updateName")
    lateinit var name: String
    var isExpanded: Boolean = false
    lateinit var clickListener: () -> Unit

    /**
     * name must be set before bind runs, and clickListener before the row is clicked, because
     * reading an unset lateinit throws.
     */
    override fun bind(holder: ExpandableItemHolder) {
        super.bind(holder)
        holder.tvName.text = name
        if (isExpanded) {
            holder.ivStatus.setImageResource(ChooseUserDrawables.uum_arrow_expand)
        } else {
            holder.ivStatus.setImageResource(ChooseUserDrawables.uum_arrow)
        }
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
    }

    class ExpandableItemHolder : BaseEpoxyHolder() {
        val tvName: TextView by bind(ChooseUserIds.tvName)

        val ivStatus: ImageView by bind(ChooseUserIds.ivStatus)
    }
}
