package com.privovio.network.ui.wifi.main

import com.airbnb.epoxy.EpoxyController

/**
 * Kotlin builder for [WifiUserModel], the Epoxy model of a Wi-Fi user row (as Epoxy's processor
 * writes it for a generated model): builds the model, applies the block and adds it.
 */
inline fun EpoxyController.wifiUserItem(modelInitializer: WifiUserModelBuilder.() -> Unit) {
    WifiUserModel().apply {
        modelInitializer()
    }.addTo(this)
}
