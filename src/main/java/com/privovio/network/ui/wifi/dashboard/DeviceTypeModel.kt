/*
 * Binds a header row from its layout with no attributes of its own; each bind makes the name and
 * type labels bold.
 */
package com.privovio.network.ui.wifi.dashboard

import com.privovio.network.R
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.result.setTextBold
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.ViewIds

@EpoxyModelClass(layout = R.layout.network_dashboard_wifi_top)
abstract class DeviceTypeModel : EpoxyModelWithHolder<DeviceTypeModel.DeviceTypeHolder>() {

    override fun bind(holder: DeviceTypeHolder) {
        super.bind(holder)
        holder.tvName.setTextBold()
        holder.tvType.setTextBold()
    }

    /**
     * Binds only the two labels that bind styles; the layout's other views are not touched here.
     */
    class DeviceTypeHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(ViewIds.tvName)
        val tvType by bind<TextView>(ViewIds.tvType)
    }
}
