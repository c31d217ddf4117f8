/*
 * Epoxy model that shows a location name indented by a left padding. Set the two public fields
 * before Epoxy calls bind, which copies them into the views the holder looks up by id.
 */
package com.ui.access.ui.devices

import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.access.AccessIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class BaseLocationModel : EpoxyModelWithHolder<BaseLocationModel.LocationHolder>() {
    @JvmField
    var location = ""
    @JvmField
    var paddingLeft = 1
    override fun bind(holder: LocationHolder) {
        super.bind(holder)
        holder.tvLocation.text = location
        // All four sides are set, so a recycled view loses any top, right or bottom padding it had
        // before.
        holder.layout.setPadding(paddingLeft, 0, 0, 0)
    }

    class LocationHolder : BaseEpoxyHolder() {
        val tvLocation by bind<TextView>(AccessIds.tvLocation)
        val layout by bind<FrameLayout>(AccessIds.layout)
    }
}
