/*
 * Epoxy row model for a collapsible log entry. Bind writes the title and description, and uses
 * expanded to pick the arrow icon and the description's visibility. It then attaches the optional
 * click handler and indents the row by its nesting level.
 */
package com.ui.systemlog.ui.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener

@EpoxyModelClass(layout = LayoutIds.layout_log_detail_title)
abstract class ExpandableLogItemModel : EpoxyModelWithHolder<ExpandableLogItemModel.ExpandableItemHolder>() {

    @EpoxyAttribute
    var title: String = ""
    @EpoxyAttribute
    var desc: String = ""
    @EpoxyAttribute
    @JvmField
    var expanded = false
    @EpoxyAttribute
    var indentLevel = 0

    /**
     * Not hashed, so changing it alone does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickHandler: ModelClickListener<ExpandableLogItemModel>? = null

    override fun bind(holder: ExpandableItemHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
        holder.tvDesc.text = desc
        val resId = if (expanded) DrawableRes.uum_arrow_expand else DrawableRes.uum_arrow
        holder.ivArrow.setImageResource(resId)
        // The description is hidden while the item is expanded
        holder.tvDesc.visibility = if (expanded) View.GONE else View.VISIBLE
        clickHandler?.let {
            // The listener receives this model before it is attached, so its callback can report
            // which row was clicked.
            it.setModel(this)
            holder.itemView.setOnClickListener(it)
        }
        // Left padding is 20dp per level: for example, an indentLevel of 2 gives 40dp converted to
        // pixels. Top, right and bottom padding are set to zero on every bind.
        val padding = AppUtils.dpToPixels(holder.itemView.context, 20f)
        holder.itemView.setPadding((indentLevel * padding), 0, 0, 0)
    }

    class ExpandableItemHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(ViewIds.tvTitle)
        val ivArrow: ImageView by bind(ViewIds.ivArrow)
        val tvDesc: TextView by bind(ViewIds.tvDesc)
    }

}
