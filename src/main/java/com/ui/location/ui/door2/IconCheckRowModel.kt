/*
 * Epoxy row model for an icon, a text and a checkbox, bound the same way as IconCheckModel but
 * with its own listener type. The row click toggles the box, so taps on the row and on the box
 * both reach RowCheckedListener.
 */
package com.ui.location.ui.door2

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.R
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * 「图标 + 文案 + 勾选」的行。
 */
abstract class IconCheckRowModel : EpoxyModelWithHolder<IconCheckRowModel.IconCheckRowHolder>() {

    @JvmField
    var name: String = ""

    @JvmField
    var iconRes: Int = 0

    @JvmField
    var checked: Boolean = false

    var listener: RowCheckedListener? = null

    class IconCheckRowHolder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(R.id.ivIcon)
        val tvName by bind<TextView>(R.id.tvName)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
    }

    override fun bind(holder: IconCheckRowHolder) {
        super.bind(holder)
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        holder.tvName.text = name
        // Detaching the listener first keeps the isChecked assignment during bind from firing
        // onCheckedChanged with a stale value.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheckedChanged(isChecked)
        }
        holder.itemView.setOnClickListener {
            holder.cbCheck.toggle()
        }
    }

    interface RowCheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
