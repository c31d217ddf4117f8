/*
 * Epoxy row that shows a text and a check icon. When bound, it sets the name, shows the icon only
 * while checked (otherwise GONE), and makes a tap on the whole row call listener with the row's
 * text. The holder finds its two views through bind delegates on the row layout.
 */
package com.ui.systemlog.ui.addfilter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class FilterConditionModel : EpoxyModelWithHolder<FilterConditionModel.FilterConditionHolder>() {
    @JvmField
    var text = ""
    @JvmField
    var checked = false
    

    /**
     * This must be set before a bound row is tapped, because reading an unset lateinit throws.
     */
    lateinit var listener: (String) -> Unit
    override fun bind(holder: FilterConditionHolder) {
        super.bind(holder)
        holder.tvName.text = text
        holder.ivChecked.visibility = if (checked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            listener(text)
        }
    }

    class FilterConditionHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(ViewIds.tvName)
        val ivChecked by bind<ImageView>(ViewIds.ivChecked)
    }
}
