/*
 * Epoxy row model that shows a single date label: `bind` copies the preformatted `date` string
 * into the holder's `tvDate`, so `date` must be assigned before the model is bound.
 */
package com.privovio.visitor.ui.record.list

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R

@EpoxyModelClass(layout = R.layout.visitor_item_date_header)
abstract class DateHeaderModel : EpoxyModelWithHolder<DateHeaderModel.DateHeaderHolder>() {

    /**
     * Holds display-ready text, such as the relative date built by the controller, not a raw
     * timestamp.
     */
    @EpoxyAttribute
    @set:JvmName("setDateValue")
    lateinit var date: String

    override fun bind(holder: DateHeaderHolder) {
        super.bind(holder)
        holder.tvDate.text = date
    }

    class DateHeaderHolder : BaseEpoxyHolder() {
        val tvDate by bind<TextView>(R.id.tvDate)
    }
}
