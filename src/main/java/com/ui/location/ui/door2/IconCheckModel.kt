/*
 * Epoxy row model that shows an icon, a name and a checkbox. It reports checkbox changes to an
 * optional listener. Tapping anywhere on the row toggles the box, which fires that same listener.
 */
package com.ui.location.ui.door2

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.R
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * 图标 + 名称 + 勾选的行。
 */
abstract class IconCheckModel : EpoxyModelWithHolder<IconCheckModel.IconCheckHolder>() {

    @JvmField
    var name: String = ""

    var iconRes: Int = 0

    var checked: Boolean = false

    var listener: CheckedListener? = null

    class IconCheckHolder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(R.id.ivIcon)
        val tvName by bind<TextView>(R.id.tvName)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
    }

    override fun bind(holder: IconCheckHolder) {
        super.bind(holder)
        // Zero means no icon, so the view keeps whatever image it already holds, which may be one
        // left from a recycled row.
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        holder.tvName.text = name
        // The listener is cleared before the state is set, so binding a reused view does not
        // report the restored value as a user change.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheckedChanged(isChecked)
        }
        holder.itemView.setOnClickListener {
            holder.cbCheck.toggle()
        }
    }

    interface CheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
