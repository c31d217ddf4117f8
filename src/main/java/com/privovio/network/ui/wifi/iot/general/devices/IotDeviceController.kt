/*
 * Builds the list rows for a set of IoT devices: one iotDevice model per entry in devices, or an
 * empty view with a retry action. Taps on a row are passed to callback.
 */
package com.privovio.network.ui.wifi.iot.general.devices

import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.status.emptyView
import com.privovio.network.repository.models.IotDevice

class IotDeviceController : MultiStatusController() {

    var callback: DeviceClickListener? = null

    var devices: List<IotDevice> by ModelProperty(EmptyDeviceList)

    override fun buildContentModels() {
        devices.forEach { device ->
            iotDevice {
                // The model id comes from uniqueId, which lets rows be matched across rebuilds.
                id(device.uniqueId)
                device(device)
                clickListener { callback?.onDeviceClick(device) }
            }
        }
    }

    override fun buildEmptyView() {
        emptyView {
            clickListener(retryClickListener)
            emptyText("No IoT Devices")
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }
    }

    override fun onClear() {
        super.onClear()
        // Dropping the listener here releases the fragment it points to once the controller is
        // cleared.
        callback = null
    }

    interface DeviceClickListener {
        fun onDeviceClick(device: IotDevice)
    }

    private object EmptyDeviceList : () -> List<IotDevice> {
        override fun invoke(): List<IotDevice> {
            return emptyList()
        }
    }

}
