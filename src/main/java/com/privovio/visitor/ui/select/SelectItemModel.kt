/*
 * Binds one selectable row of an Epoxy list, made of an optional icon, a name and a checkbox. bind
 * copies the model's fields into the ViewHolder's views, and a tap anywhere on the row toggles the
 * checkbox, which reports the new state through checkListener.
 */
package com.privovio.visitor.ui.select

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R

/**
 * 通用选项条目
 */
abstract class SelectItemModel : EpoxyModelWithHolder<SelectItemModel.ViewHolder>() {

    /**
     * Zero skips setImageResource, leaving the ImageView's current image unchanged.
     */
    var iconResId: Int = 0

    /**
     * Must be set before bind, because reading an unset lateinit property throws.
     */
    @set:JvmName("setNameValue")
    lateinit var name: String

    @get:JvmName("isChecked")
    @set:JvmName("setIsChecked")
    var checked: Boolean = false

    var checkListener: CheckedChangeListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        if (iconResId != 0) {
            holder.iconView.setImageResource(iconResId)
        }
        holder.nameView.text = name
        with(holder) {
            checkBox.let { cb ->
                cb.setOnCheckedChangeListener(null)
                // The listener is removed first, so restoring the checked state here does not fire
                // the previous listener.
                cb.isChecked = checked
                cb.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    checkListener?.onCheckedChanged(isChecked)
                })
            }

            // Row taps only toggle the checkbox, so their changes still reach checkListener
            // through the listener set above.
            itemView.setOnClickListener(
                ToggleClickListener(
                    this
                )
            )
        }
    }

    fun interface CheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    class ToggleClickListener(private val holder: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.checkBox.toggle()
        }
    }

    class ViewHolder : BaseEpoxyHolder() {

        val iconView: ImageView by bind(R.id.ivIcon)
        val nameView: TextView by bind(R.id.tvName)
        val checkBox: CheckBox by bind(R.id.cbCheck)
    }

}
