/*
 * Describes one selectable NFC card row in an Epoxy list. It binds the row's name, icon visibility
 * and checkbox state, and reports checkbox changes through checkedListener.
 */
package com.privovio.visitor.ui.credential.nfc

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.result.otherwise
import com.privovio.basebusiness.result.yes
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.ViewIds

abstract class NfcCardModel : EpoxyModelWithHolder<NfcCardModel.NfcCardViewHolder>() {

    @EpoxyAttribute
    @set:JvmName("setNameValue")
    lateinit var name: CharSequence
    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false
    @EpoxyAttribute
    @JvmField
    var showIcon: Boolean = false
    @EpoxyAttribute
    var checkedListener: ((Boolean) -> Unit)? = null

    override fun bind(holder: NfcCardViewHolder) {
        super.bind(holder)
        // Clearing the listener before setting isChecked stops a recycled row from firing the
        // previous model's checkedListener while its checked state is restored.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener{ _: CompoundButton?, isChecked: Boolean ->
            checkedListener?.invoke(isChecked)
        }
        holder.tvName.text = name
        holder.ivIcon.visibility = showIcon.yes { View.VISIBLE }.otherwise { View.GONE }
        // A row tap toggles the checkbox, which fires the checked-change listener set above, so
        // taps on the row and direct checks report the same way.
        holder.itemView.setOnClickListener(CheckToggleListener(holder))
    }

    class NfcCardViewHolder : BaseEpoxyHolder() {
        val cbCheck: CheckBox by bind(ViewIds.cbCheck)
        val ivIcon: ImageView by bind(ViewIds.ivIcon)
        val tvName: TextView by bind(ViewIds.tvName)
    }
}
