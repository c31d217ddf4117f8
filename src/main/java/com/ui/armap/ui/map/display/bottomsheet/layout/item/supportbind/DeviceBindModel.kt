/*
 * Chainable setters for the device row of the map's bind sheet. Each one assigns a single field
 * inherited from SupportDeviceBindModel or BaseSupportModel and returns this same model, so a
 * builder can set the row up in one chain.
 */
package com.ui.armap.ui.map.display.bottomsheet.layout.item.supportbind

import android.view.View
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.ui.map.display.MapDisplayComponents

/** The device row of the bind sheet, with the setters DeviceBindView builds it with. */
class DeviceBindModel : SupportDeviceBindModel() {

    /**
     * Widens the Int to the Long id that Epoxy keys models by, so rows with equal ids count as the
     * same model when diffing.
     */
    fun idModel(id: Int): DeviceBindModel = apply { id(id.toLong()) }

    fun supportDevice(supportDevice: SupportDevice): DeviceBindModel = apply { this.supportDevice = supportDevice }

    fun handlerManager(handlerManager: MapDisplayComponents): DeviceBindModel = apply { this.handlerManager = handlerManager }

    fun selected(selected: Boolean): DeviceBindModel = apply { this.selected = selected }

    fun onClickListener(listener: View.OnClickListener): DeviceBindModel = apply { this.onClickListener = listener }
}
