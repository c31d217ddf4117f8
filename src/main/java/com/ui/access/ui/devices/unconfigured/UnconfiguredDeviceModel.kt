/*
 * Shows one unconfigured device's location text, indented by level. Level 1 gets 20dp of start
 * padding and any other level gets 42dp.
 */
package com.ui.access.ui.devices.unconfigured

import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.access.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class UnconfiguredDeviceModel : EpoxyModelWithHolder<UnconfiguredDeviceModel.Holder>() {

    @EpoxyAttribute
    @JvmField
    var locationText = ""

    @EpoxyAttribute
    @JvmField
    var indentLevel = 1


    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvLocation.text = locationText

        if (indentLevel == 1) {
            // Padding is set on every bind because holders are recycled; the top, right and bottom
            // padding are reset to zero.
            holder.layout.setPadding(AppUtils.dpToPixels(holder.layout.context,20f), 0, 0, 0)
        } else {
            holder.layout.setPadding(AppUtils.dpToPixels(holder.layout.context,42f), 0, 0, 0)
        }
    }

    class Holder : BaseEpoxyHolder() {

        val layout by bind<FrameLayout>(R.id.layout)
        val tvLocation by bind<TextView>(R.id.tvLocation)

    }
}
