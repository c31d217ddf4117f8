/*
 * Binds a one-line text row with optional dividers and sends clicks on the row to a
 * ModelClickListener, throttled to one per 500 ms. The listener gets this model through setModel
 * during bind, and again as the argument of handleClick on each click that passes the throttle.
 */
package com.ui.android.ui.setting.item

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.ui.uid.manager.R
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

abstract class TextItemModel : EpoxyModelWithHolder<TextItemModel.TextItemHolder>() {

    var showTopDivider: Boolean = false
    var showBottomDivider: Boolean = false

    var text: String = ""

    /**
     * lateinit, and bind uses it right away, so it must be set before the model is bound.
     */
    lateinit var listener: ModelClickListener<TextItemModel>

    override fun bind(holder: TextItemHolder) {
        super.bind(holder)
        holder.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
        holder.tvName.text = text
        listener.setModel(this)
        RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(Consumer<Any> {
            listener.handleClick(this)
        })
    }

    class TextItemHolder : BaseEpoxyHolder() {
        val topDivider: View by bind(R.id.topDivider)
        val bottomDivider: View by bind(R.id.bottomDivider)
        val tvName: TextView by bind(R.id.tvName)
    }

}
