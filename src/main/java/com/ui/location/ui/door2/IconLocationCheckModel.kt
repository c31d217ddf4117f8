/*
 * Epoxy row model showing an icon, a name, a location name and a checkbox. bind fills the views
 * from the fields, then wires the checkbox and a whole-row click, so either kind of tap reports
 * the new state through LocationCheckedListener.
 */
package com.ui.location.ui.door2

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.R
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * 图标 + 名称 + 位置名 + 勾选的行。
 */
abstract class IconLocationCheckModel : EpoxyModelWithHolder<IconLocationCheckModel.IconLocationCheckHolder>() {

    @JvmField
    var name: String = ""

    @JvmField
    var locationName: String = ""

    var iconRes: Int = 0

    var checked: Boolean = false

    var listener: LocationCheckedListener? = null

    class IconLocationCheckHolder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(R.id.ivIcon)
        val tvName by bind<TextView>(R.id.tvName)
        val tvLocation by bind<TextView>(R.id.tvLocation)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
    }

    override fun bind(holder: IconLocationCheckHolder) {
        super.bind(holder)
        // An iconRes of 0 skips setImageResource and leaves the previous image in place.
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        holder.tvName.text = name
        holder.tvLocation.text = locationName
        // Cleared first so that restoring checked on a reused holder is not reported as a user
        // change.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheckedChanged(isChecked)
        }
        // toggle() flips the box's state, which fires the change listener set above.
        holder.itemView.setOnClickListener {
            holder.cbCheck.toggle()
        }
    }

    interface LocationCheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
