package com.privovio.network.ui.wifi.iot.ppsk.devices

import com.airbnb.epoxy.EpoxyController

/**
 * Kotlin builder for [IotPPskDeviceModel], the Epoxy model of a PPSK device row (as Epoxy's
 * processor writes it for a generated model): builds the model, applies the block and adds it.
 */
inline fun EpoxyController.iotDeviceModel(modelInitializer: IotPPskDeviceModelBuilder.() -> Unit) {
    IotPPskDeviceModel().apply {
        modelInitializer()
    }.addTo(this)
}
