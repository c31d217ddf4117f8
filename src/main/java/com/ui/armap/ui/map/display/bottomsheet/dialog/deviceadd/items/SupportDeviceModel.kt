/*
 * Epoxy row model for one supported device: bind shows the device name, loads an image for its
 * device_type from the DeviceResourceCache, and hands long presses on the root layout to the
 * supplied listener.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.armap.LayoutIds
import com.ui.armap.ViewIds
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.ui.map.display.editing.DeviceResourceCache
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = LayoutIds.armap_support_device_layout)
abstract class SupportDeviceModel : EpoxyModelWithHolder<SupportDeviceModel.SupportDeviceHolder>() {

    @EpoxyAttribute
    lateinit var device: SupportDevice

    @EpoxyAttribute
    lateinit var supportDeviceHandler: DeviceResourceCache

    /**
     * Attached to the root layout on each bind, so a long press anywhere on the row reaches it.
     */
    @EpoxyAttribute
    lateinit var longClickListener: View.OnLongClickListener

    override fun bind(holder: SupportDeviceHolder) {
        super.bind(holder)

        holder.tvDeviceName.text = device.name

        val bitmap = supportDeviceHandler.loadBitmap(device.device_type)
        // A null bitmap skips the call, leaving the ImageView with its current drawable.
        bitmap?.let {
            holder.ivDevice.setImageBitmap(bitmap)
        }

        holder.llRoot.setOnLongClickListener(longClickListener)
    }

    class SupportDeviceHolder: BaseEpoxyHolder() {

        val ivDevice: ImageView by bind(ViewIds.ivDevice)

        val tvDeviceName: TextView by bind(ViewIds.tvDeviceName)

        val llRoot: LinearLayout by bind(ViewIds.llRoot)
    }
}
