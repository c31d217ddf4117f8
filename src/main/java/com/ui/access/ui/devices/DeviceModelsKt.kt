package com.ui.access.ui.devices

import com.airbnb.epoxy.EpoxyController

/**
 * The Kotlin builders of the device list's models (what Epoxy's processor writes beside a generated
 * model): build the model with the block and add it to the controller.
 */
inline fun EpoxyController.deviceFloorModelImpl(modelInitializer: DeviceFloorModelBuilder.() -> Unit) {
    DeviceFloorModelImpl().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.deviceItemModel(modelInitializer: DeviceModelBuilder.() -> Unit) {
    DeviceItemModel().apply {
        modelInitializer()
    }.addTo(this)
}
