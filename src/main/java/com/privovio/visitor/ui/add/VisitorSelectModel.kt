/*
 * Epoxy model for one selectable row with a name, an optional icon and an optional check mark. Its
 * @EpoxyAttribute fields are set through Epoxy's generated model subclass. bind applies them to
 * the holder's views, and a click on the row calls clickCallback.
 */
package com.privovio.visitor.ui.add

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.ViewIds

abstract class VisitorSelectModel : EpoxyModelWithHolder<VisitorSelectModel.VisitorSelectHolder>() {
    @EpoxyAttribute
    @set:JvmName("setNameValue")
    lateinit var name: CharSequence

    @EpoxyAttribute
    var iconResId: Int = 0

    @EpoxyAttribute
    @JvmField
    var showCheckbox = false

    @EpoxyAttribute
    var checkedChangeListener: ((Boolean) -> Unit)? = null

    @EpoxyAttribute
    var clickCallback: (() -> Unit)? = null

    override fun bind(holder: VisitorSelectModel.VisitorSelectHolder) {
        super.bind(holder)

        holder.cbCheck.visibility = if (showCheckbox) View.VISIBLE else View.GONE
        // An iconResId of 0 means no icon: the image view is hidden and no resource is loaded.
        holder.ivType.visibility = if (iconResId != 0) View.VISIBLE else View.GONE
        if (iconResId != 0) {
            holder.ivType.setImageResource(iconResId)
        }
        holder.tvName.text = name
        // The listener is replaced on every bind, so a recycled row calls the current model's
        // callback. With no callback set, a click does nothing.
        holder.itemView.setOnClickListener {
            clickCallback?.invoke()
        }
    }

    /**
     * Holds the check mark, icon and name views of one row.
     */
    class VisitorSelectHolder: BaseEpoxyHolder() {
        val cbCheck by bind<ImageView>(ViewIds.cbCheck)
        val ivType by bind<ImageView>(ViewIds.ivType)
        val tvName by bind<TextView>(ViewIds.tvName)
    }
}
