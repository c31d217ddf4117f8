/*
 * Epoxy row that shows one action label and calls its listener when tapped. The label is colored
 * from a color resource or a default color, and it is dimmed to half opacity when disabled.
 */
package com.ui.android.ui.dashboard.device.detail

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.host_device_update_item)
abstract class DeviceActionModel : EpoxyModelWithHolder<DeviceActionModel.DeviceActionHolder>() {

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = false

    /**
     * This holds a color resource id, not a color value. The value 0 means it is unset, and bind
     * then uses color_7e.
     */
    @EpoxyAttribute
    var textColor: Int = 0

    @EpoxyAttribute
    lateinit var listener: () -> Unit

    override fun bind(holder: DeviceActionHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        if (textColor != 0) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, textColor))
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_7e))
        }
        holder.nameView.text = name
        holder.nameView.alpha = if (enabled) 1f else 0.5f
        // The listener is attached only when the row is enabled. Disabling the item view right
        // after this keeps a disabled row from handling taps.
        if (enabled) {
            holder.itemView.setOnClickListener {
                listener()
            }
        }
        holder.itemView.isEnabled = enabled
    }

    class DeviceActionHolder : BaseEpoxyHolder() {

        val nameView by bind<TextView>(R.id.tvName)
    }
}
