/*
 * Epoxy model for a section title with an optional summary line. bind sets the title from a string
 * resource, shows or hides the summary, sends the summary's taps to clickListener and can override
 * the left padding.
 */
package com.ui.android.ui.dashboard.simple

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.dashboard_title_item)
abstract class TextItemModel : EpoxyModelWithHolder<TextItemModel.TextItemHolder>() {

    class TextItemHolder : BaseEpoxyHolder() {

        val layout: View by bind(R.id.layout)

        // 标题
        val tvTitle: TextView by bind(R.id.tvTitle)

        // 摘要文本
        val tvSummary: TextView by bind(R.id.tvSummary)

    }

    // 标题
    @EpoxyAttribute
    var titleRes: Int = 0

    @EpoxyAttribute
    @JvmField
    var summary: String? = null

    // 控制摘要文本是否可见
    @EpoxyAttribute
    @JvmField
    var summaryVisible: Boolean = false

    /**
     * Must be assigned before the summary is tapped, since the tap reads this lateinit property
     * and throws if it was never set. Only the summary view is clickable, not the whole row.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    /**
     * -1 keeps the layout's own padding. Any other value becomes the left padding in pixels and
     * sets the top, right and bottom padding to zero.
     */
    @EpoxyAttribute
    @JvmField
    var paddingLeft: Int = -1


    override fun bind(holder: TextItemHolder) {
        super.bind(holder)
        holder.tvTitle.setText(titleRes)
        holder.tvSummary.setText(summary)
        holder.tvSummary.visibility = if (summaryVisible) View.VISIBLE else View.GONE

        holder.tvSummary.setOnClickListener {
            clickListener()
        }

        if (paddingLeft != -1) {
            holder.layout.setPadding(paddingLeft, 0, 0, 0)
        }

    }

}
