/*
 * Epoxy row model that shows one action label in a given text color and runs a callback when the
 * row is tapped, unless it is marked disabled. bind copies the model's fields onto the holder each
 * time the row is shown.
 */
package com.ui.location.ui.door.settings

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.location.ViewIds

open abstract class ActionItemModel : EpoxyModelWithHolder<ActionItemModel.ActionHolder>() {

    open class ActionHolder : BaseEpoxyHolder() {
        val tvAction by bind<TextView>(ViewIds.tvAction)
    }

    open var textRes: Int = 0

    open var colorRes: Int = 0

    open var disabled: Boolean = false

    /**
     * Read only when the row is tapped, because the lambda below defers the call, so an unset
     * value fails on the tap and not at bind.
     */
    open lateinit var clickListener: () -> Unit

    override fun bind(holder: ActionHolder) {
        super.bind(holder)
        with(holder) {
            tvAction.setText(textRes)
            tvAction.setTextColor(ContextCompat.getColor(tvAction.context, colorRes))
            // Attaching a click listener makes the view clickable again, so this must run before
            // the disabled check below; it also restores tapping on a recycled holder that was
            // disabled earlier.
            itemView.setOnClickListener { clickListener() }
            // The listener is still attached, the row just stops reacting to taps
            if (disabled) {
                itemView.isClickable = false
            }
        }
    }
}
