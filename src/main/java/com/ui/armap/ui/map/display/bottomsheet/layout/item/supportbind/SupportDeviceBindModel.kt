/*
 * Epoxy model that fills the shared holder with a supported device: the icon is the bitmap loaded
 * for its device_type, and the label is its name.
 */
package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import com.airbnb.epoxy.EpoxyAttribute
import com.ui.armap.bean.data.SupportDevice

/**
 * 仅展示支持的设备列表的基类
 */
abstract class SupportDeviceBindModel : BaseSupportModel() {

    @EpoxyAttribute
    lateinit var supportDevice: SupportDevice

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.ivIcon.setImageBitmap(handlerManager.supportDeviceHandler
            .loadBitmap(supportDevice.device_type))
        holder.tvName.text = supportDevice.name
    }
}
