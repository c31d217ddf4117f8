/*
 * Defines an Epoxy row that shows an optional icon, a title, a value text and a checkbox. Its look
 * follows the enabled flag. bind copies the attributes into the holder's views on each bind, so a
 * recycled holder needs no extra reset. When the row is checkable, both checkbox changes and taps
 * on the whole row reach checkedListener, because a row tap toggles the checkbox.
 */
package com.privovio.network.ui.vpn.add

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.NetworkDrawables
import com.privovio.network.ViewIds

abstract class CheckableVpnModel : EpoxyModelWithHolder<CheckableVpnModel.Holder>() {


    @EpoxyAttribute
    @JvmField
    var iconRes: Int = 0

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    @JvmField
    var value: String = ""


    @EpoxyAttribute
    var enabled: Boolean = false

    @EpoxyAttribute
    @JvmField
    var checkable: Boolean = false

    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    /**
     * Left out of the model hash, so a new listener instance alone does not count as a change.
     * bind reads it only when checkable is true, and it must be set by then.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var checkedListener: CompoundButton.OnCheckedChangeListener

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = title
        holder.tvValue.text = value
        holder.cbCheck.isEnabled = enabled
        // A disabled row gets a different left drawable on the checkbox, not just a disabled
        // state.
        holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
            if (!enabled) NetworkDrawables.uum_check_unable else NetworkDrawables.uum_check_bg,
            0,
            0,
            0
        )
        // The old listener is detached before setting isChecked. Otherwise restoring a recycled
        // row's state would fire the previous row's listener as if the user had clicked.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        if (checkable) {
            holder.cbCheck.setOnCheckedChangeListener(checkedListener)
            holder.itemView.setOnClickListener(ToggleClickListener(holder))
        } else {
            // Both handlers are cleared so a recycled view keeps none from an earlier checkable
            // row.
            holder.itemView.setOnClickListener(null)
            holder.cbCheck.setOnCheckedChangeListener(null)
        }

        // An iconRes of 0 means no icon. GONE also removes the icon's space from the layout.
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
            holder.ivIcon.visibility = VISIBLE
        } else {
            holder.ivIcon.visibility = GONE
        }
    }

    /**
     * toggle() changes the checkbox state, which triggers checkedListener through the checkbox.
     */
    private class ToggleClickListener(private val holder: Holder) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.cbCheck.toggle()
        }
    }

    class Holder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(ViewIds.ivIcon)
        val tvName by bind<TextView>(ViewIds.tvName)
        val tvValue by bind<TextView>(ViewIds.tvValue)
        val cbCheck by bind<CheckBox>(ViewIds.cbCheck)
    }
}
