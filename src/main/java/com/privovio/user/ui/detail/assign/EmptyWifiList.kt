/*
 * Supplies an empty Wi-Fi list wherever a no-argument list provider is expected.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.data.models.network.WifiInfo

internal object EmptyWifiList : Function0<List<WifiInfo>> {
    override fun invoke(): List<WifiInfo> = emptyList()
}
