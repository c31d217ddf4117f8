/*
 * Renders one selectable row: an optional type icon, a name and a check mark, with a click action.
 * bind copies the model's attributes into the views that ChooseItemHolder looks up by id.
 */
package com.privovio.user.ui.detail.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.user.ViewIds

abstract class ChooseItemModel : EpoxyModelWithHolder<ChooseItemModel.ChooseItemHolder>() {
    @EpoxyAttribute
    @JvmField
    var name: CharSequence = ""

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    @JvmField
    var showCheck: Boolean = false

    @EpoxyAttribute
    var clickAction: (() -> Unit)? = null

    @EpoxyAttribute(hash = false)
    var checkedChangeListener: ((isChecked: Boolean) -> Unit)? = null

    override fun bind(holder: ChooseItemHolder) {
        super.bind(holder)
        with(holder) {
            // Only the check mark's visibility is driven here, by showCheck.
            cbCheck.isVisible = showCheck
            // A null iconRes hides the icon and leaves the image untouched, so a recycled view may
            // keep its old drawable while hidden.
            ivType.isVisible = iconRes != null
            iconRes?.let { ivType.setImageResource(it) }
            tvName.text = name
            // clickAction is read when the click happens, so a null action makes the click do
            // nothing.
            itemView.setOnClickListener { clickAction?.invoke() }
        }
    }

    class ChooseItemHolder : BaseEpoxyHolder() {

        val cbCheck: ImageView by bind(ViewIds.cbCheck)

        val ivType: ImageView by bind(ViewIds.ivType)

        val tvName: TextView by bind(ViewIds.tvName)
    }
}
