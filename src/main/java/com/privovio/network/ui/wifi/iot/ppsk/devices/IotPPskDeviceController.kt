/*
 * Builds the Epoxy rows for the device list. buildContentModels emits one IotDeviceModel per
 * device, buildEmptyView adds a full-width empty status row, and row taps go to the callback the
 * fragment sets. The fragment chooses between these through the base controller's status methods.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices

import com.airbnb.epoxy.EpoxyModel
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.network.repository.models.IotDevice

class IotPPskDeviceController : MultiStatusController() {

    interface OnDeviceClickListener {
        fun onDeviceClick(device: IotDevice)
    }

    /**
     * The fragment reassigns this after a non-empty successful load. It starts as an empty list,
     * so building before any load adds no rows.
     */
    var devices: List<IotDevice> by ModelProperty { emptyList<IotDevice>() }

    var callback: OnDeviceClickListener? = null

    override fun buildContentModels() {
        for (device in devices) {
            iotDeviceModel {
                // Epoxy diffs rows by id, so uniqueId should differ between devices.
                id(device.uniqueId)
                device(device)
                clickListener {
                    // Each lambda captures its own loop device, so a tap reports that row's
                    // device. A null callback turns taps into no-ops.
                    callback?.onDeviceClick(device)
                }
            }
        }
    }

    override fun buildEmptyView() {
        val emptyModel = StatusModelImpl()
        emptyModel.ids(STATUS_EMPTY)
        // Tapping the empty row fires retryClickListener, so an empty list can be retried like an
        // error.
        emptyModel.clickListener(retryClickListener)
        emptyModel.emptyText("No IoT Devices")
        // The empty view spans the whole row
        emptyModel.spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> totalSpanSize })
        add(emptyModel)
    }

    override fun onClear() {
        // Dropping the callback on clear stops the controller from keeping the fragment's listener
        // after the view is destroyed.
        callback = null
    }
}
