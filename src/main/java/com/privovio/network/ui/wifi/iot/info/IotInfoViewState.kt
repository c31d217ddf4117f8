/*
 * Immutable state for the IoT info screen; the SSID is empty until it loads.
 */
package com.privovio.network.ui.wifi.iot.info

import com.airbnb.mvrx.MvRxState

data class IotInfoViewState(
    val ssid: String = ""
) : MvRxState
