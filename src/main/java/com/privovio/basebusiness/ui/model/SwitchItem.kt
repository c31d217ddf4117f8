/*
 * Epoxy row wrapping a Switch with a label, an enabled state and an optional top divider, which
 * reports user toggles to a CheckChangeListener. bind detaches the old listener before applying
 * checked, then attaches a rate-limited one. unbind detaches it again, so a recycled Switch does
 * not call back into this model.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import android.widget.Switch
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SwitchItem : EpoxyModelWithHolder<SwitchItem.SwitchHolder>() {
    @get:JvmName("isChecked")
    @set:JvmName("updateChecked")
    var checked = false

    @get:JvmName("isShowTopDivider")
    var badgeVisible = false

    @set:JvmName("updateListener")
    lateinit var listener: CheckChangeListener

    @set:JvmName("updateText")
    var text: String = ""

    @get:JvmName("isEnabled")
    @set:JvmName("updateEnabled")
    var enabled = true

    /**
     * Time of the last toggle that was reported. Because it starts at 0, the first toggle always
     * passes the 500 ms check.
     */
    private var lastClickTime: Long = 0

    override fun bind(holder: SwitchHolder) {
        super.bind(holder)
        // The listener is cleared first so that setting isChecked below does not report a
        // programmatic change.
        holder.itemSwitch.setOnCheckedChangeListener(null)
        holder.itemSwitch.isChecked = checked
        holder.itemSwitch.text = text
        holder.itemSwitch.setOnCheckedChangeListener { buttonView, isChecked -> // 用时间间隔处理快速点击
            if (System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis()
                listener.onCheckedChanged(isChecked)
            }
        }
        holder.itemSwitch.isEnabled = enabled
        holder.topDivider.isVisible = badgeVisible
    }

    override fun unbind(holder: SwitchHolder) {
        holder.itemSwitch.setOnCheckedChangeListener(null)
        super.unbind(holder)
    }

    interface CheckChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    class SwitchHolder : BaseEpoxyHolder() {
        val itemSwitch: Switch by bind(BaseBusinessIds.itemSwitch)
        val topDivider: View by bind(BaseBusinessIds.topDivider)
    }
}
