/*
 * Tracks whether the device is on one of the worker Wi-Fi networks loaded from the repository, and
 * keeps the shared WifiStateManager in step. checkConnectionState fetches and stores that list. If
 * the current connection matches an entry, it sets CONNECTED and registers the network-state
 * receiver. Otherwise, or when the fetch fails, it registers a receiver that waits for Wi-Fi to be
 * enabled and then registers the network-state receiver. All lateinit fields must be assigned
 * before checkConnectionState runs, and the network-state receiver compares against
 * currentWifiInfo, which callers set.
 */
package com.privovio.network.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.core.log.AnalyticsTracker
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.network.WifiInfo
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.prefs.NetworkPrefs
import com.privovio.network.util.QuoteUtils

class WifiConnectManager {

    lateinit var wifiManager: WifiManager
    lateinit var networkSettings: NetworkPrefs
    lateinit var networkRepository: WifiVpnRepository
    lateinit var wifiStateManager: WifiStateManager
    lateinit var context: Context
    lateinit var wifiConnector: WifiConnector

    private val logger = AnalyticsTracker.getInstance().getLogger("wifi", "WifiConnectManager")

    private val wifiInfoList = mutableListOf<WifiInfo>()
    private val connectionStateReceiver = ConnectionStateReceiver()
    private val wifiEnabledReceiver = WifiEnabledReceiver()

    var currentWifiInfo: WifiInfo? = null

    /**
     * Runs asynchronously: the subscription is not kept, so both callbacks fire whenever the
     * repository emits or fails.
     */
    fun checkConnectionState() {
        networkRepository.loadWorkerWifis()
                .subscribe({
                    var foundConnectedWifi = false
                    wifiInfoList.clear()
                    // A null data list counts as empty, so the loop finds nothing and the
                    // Wi-Fi-enabled receiver is registered instead.
                    wifiInfoList.addAll(it.data ?: emptyList())
                    for (wifiInfo in it.data ?: emptyList()) {
                        if (isConnectedToSsid(wifiInfo.ssid)) {
                            wifiStateManager.changeState(WifiState.CONNECTED)
                            AppUtils.registerReceiverSafely(context,
                                    connectionStateReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
                            foundConnectedWifi = true
                            // Stops at the first match, so the state change and the receiver
                            // registration happen once per call.
                            break
                        }
                    }

                    if (!foundConnectedWifi) {
                        AppUtils.registerReceiverSafely(context,
                                wifiEnabledReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
                    }
                }, {
                    AppUtils.registerReceiverSafely(context,
                            wifiEnabledReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
                })
    }

    /**
     * Needs connection info with a non-null SSID and a non-zero IP address, since zero means no
     * address has been assigned yet. The given ssid passes through QuoteUtils.quote before it is
     * compared with the system's SSID.
     */
    fun isConnectedToSsid(ssid: String?): Boolean =
            (ssid != null && wifiManager.connectionInfo != null
                    && wifiManager.connectionInfo.ssid != null
                    && wifiManager.connectionInfo.ipAddress != 0
                    && QuoteUtils.quote(ssid) == wifiManager.connectionInfo.ssid)
                    .apply {
                        // apply returns the boolean unchanged; this block only logs when there is
                        // a match.
                        if (this) {
                            logger.info("Already connected to: ")
                            timber.log.Timber.d("Already connected to: %s", wifiManager.connectionInfo.ssid)
                        }
                    }

    inner class ConnectionStateReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            // Events are ignored until currentWifiInfo is set and while the state manager is
            // RESETTING.
            if (currentWifiInfo != null &&
                    wifiStateManager.state != WifiState.RESETTING &&
                    WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {
                if (isConnectedToSsid(currentWifiInfo?.ssid)) {
                    wifiStateManager.changeState(WifiState.CONNECTED)
                } else if (wifiStateManager.state != WifiState.CONNECTING){
                    wifiStateManager.changeState(WifiState.DISCONNECTED)
                }
            }
        }
    }

    inner class WifiEnabledReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra defaults to 0, which is not WIFI_STATE_ENABLED, so nothing gets
            // registered.
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)

            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                // The enabled receiver itself stays registered after this, so later enable events
                // go through registerReceiverSafely again.
                AppUtils.registerReceiverSafely(context, connectionStateReceiver,
                        IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            }
        }
    }
}
