/*
 * Binds a settings row with an icon, title and tip text to an Epoxy holder. Flags show or hide the
 * top and bottom dividers, and clicks anywhere on the row are throttled and then passed to a plain
 * lambda. Callers set the fields and the listener before bind runs.
 */
package com.ui.android.ui.setting.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.uid.manager.R
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

abstract class IconTipItemModel : EpoxyModelWithHolder<IconTipItemModel.IconTipItemHolder>() {

    var showTopDivider: Boolean = false
    var showBottomDivider: Boolean = false

    var iconRes: Int = 0
    var title: String = ""
    var tip: String = ""

    /**
     * The listener is read only when a click gets through the throttle, so an unset listener fails
     * on the first click, not during bind.
     */
    lateinit var listener: () -> Unit

    override fun bind(holder: IconTipItemHolder) {
        super.bind(holder)
        holder.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
        holder.tvName.text = title
        holder.tvTip.text = tip
        // With iconRes at its default of 0, no image is set and the ImageView keeps whatever it
        // already shows.
        if (iconRes > 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        // throttleFirst lets the first click through and drops any others within the next 500 ms,
        // so a double tap calls the listener once.
        RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(Consumer<Any> {
            listener()
        })
    }

    class IconTipItemHolder : BaseEpoxyHolder() {
        val topDivider: View by bind(R.id.topDivider)
        val bottomDivider: View by bind(R.id.bottomDivider)
        val tvName: TextView by bind(R.id.tvName)
        val tvTip: TextView by bind(R.id.tvTip)
        val ivIcon: ImageView by bind(R.id.ivIcon)
    }

}
