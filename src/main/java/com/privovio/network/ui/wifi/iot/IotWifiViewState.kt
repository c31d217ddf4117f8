/*
 * Immutable MvRx state for the IoT Wi-Fi screen: the current Wi-Fi info, the loaded IoT network,
 * and the progress of fetching it.
 */
package com.privovio.network.ui.wifi.iot

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.network.WifiInfo
import com.privovio.network.repository.models.IotWifi

data class IotWifiViewState(
    val wifi: WifiInfo? = null,
    val iotWifi: IotWifi? = null,
    val iotWifiRequest: Async<IotWifi> = Uninitialized
) : MvRxState
