/*
 * Panel for a selected device. It reuses the image, name and bind controls of
 * SelectSupportBindItemView and supplies the room's devices as its bound items. bindItem shows the
 * bitmap and name for the device type, and the bind button opens the device bottom sheet.
 */
package com.ui.armap.ui.map.display.operationview.item

import android.content.Context
import android.util.AttributeSet
import com.ui.armap.bean.ar.Device
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SupportBindItem
import com.ui.armap.bean.ar.SupportSelectItem
import com.ui.armap.ui.map.display.MapDisplayComponents

class SelectDeviceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0 ,
    handlerManager: MapDisplayComponents,
) : SelectSupportBindItemView(context, attrs, defStyleAttr, handlerManager) {

    override var handlerManager: MapDisplayComponents = handlerManager

    override fun findBindItems(currentEditRoom: Room): MutableIterator<SupportBindItem> {
        // Throws if the room has no device list. The cast lets the device list be handled as bound
        // items.
        return currentEditRoom.devices!!.iterator() as MutableIterator<SupportBindItem>
    }

    override fun bindItem(item: SupportSelectItem?) {
        super.bindItem(item)
        if (item is Device){
            val handler = handlerManager.supportDeviceHandler
            ivItem.setImageBitmap(handler.loadBitmap(item.device_type))
            // A device without its own name shows the default name for its device type.
            tvName.text = item.name ?: handlerManager.supportDeviceHandler.getDeviceName(item.device_type)
            tvBind.setOnClickListener {
                handlerManager.bottomSheetHandler.showDevice(item)
            }

        }
    }
}
