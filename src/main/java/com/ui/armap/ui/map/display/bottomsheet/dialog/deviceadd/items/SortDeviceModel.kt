/*
 * Epoxy row model for armap_sort_device_layout that converts its SortDevice's type string through
 * ElementTypes.fromTypeString and shows the resulting simpleName as the row's only text.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.data.SortDevice
import com.ui.armap.geometry.ElementTypes
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = LayoutIds.armap_sort_device_layout)
abstract class SortDeviceModel : EpoxyModelWithHolder<SortDeviceModel.SortDeviceHolder>() {

    /**
     * Must be set before the model is bound, since bind reads it directly as a lateinit Epoxy
     * attribute.
     */
    @EpoxyAttribute
    lateinit var sortDevice: SortDevice

    override fun bind(holder: SortDeviceHolder) {
        super.bind(holder)

        holder.tvSortName.text = ElementTypes.fromTypeString(sortDevice.type).simpleName
    }

    class SortDeviceHolder: BaseEpoxyHolder() {

        val tvSortName: TextView by bind(ViewIds.tvSortName)
    }
}
