/*
 * Binds a titled Switch row whose state comes from checked and whose user toggles are reported to
 * a SwitchListener, debounced by a 500 ms window kept in lastToggleTime. bind detaches the old
 * change listener before setting isChecked, so the programmatic update fires no callback. unbind
 * detaches it again.
 */
package com.ui.android.ui.setting.item

import android.view.View
import android.widget.Switch
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.uid.manager.R

abstract class SwitchItemModel : EpoxyModelWithHolder<SwitchItemModel.SwitchItemHolder>() {

    var showTopDivider: Boolean = false
    var checked = false
    var title = ""

    /**
     * Time in ms of the last toggle that reached the listener; the starting value of 0 lets the
     * first toggle through.
     */
    var lastToggleTime = 0L

    lateinit var listener: SwitchListener

    override fun bind(holder: SwitchItemHolder) {
        super.bind(holder)
        holder.fgSwitch.setOnCheckedChangeListener(null)
        holder.fgSwitch.isChecked = checked
        holder.fgSwitch.setText(title)

        // Toggles within 500 ms of the last handled one are ignored.
        holder.fgSwitch.setOnCheckedChangeListener { _, _ ->
            if (System.currentTimeMillis() - lastToggleTime > 500) {
                lastToggleTime = System.currentTimeMillis()
                // Only the listener is told; checked is not updated here, so the model keeps its
                // built value until the list is rebuilt.
                listener.onToggled(this@SwitchItemModel)
            }
        }
        holder.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
    }


    override fun unbind(holder: SwitchItemHolder) {
        holder.fgSwitch.setOnCheckedChangeListener(null)
        super.unbind(holder)
    }

    class SwitchItemHolder : BaseEpoxyHolder() {
        val fgSwitch by bind<Switch>(R.id.fgSwitch)
        val topDivider: View by bind(R.id.topDivider)
    }

    interface SwitchListener {
        fun onToggled(model: SwitchItemModel)
    }

}
