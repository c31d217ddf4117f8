/*
 * Turns Wi-Fi broadcast events into a single completion or failure on connectedSubject for the
 * network named by lastConnectedSsid. The receiver built in init sends each of the four filtered
 * actions to its own handler. The network-state and supplicant-state handlers complete the subject
 * when the target network is up. A missing supplicant state or an authentication error instead
 * fails the subject, then removes the target's saved configuration and enables the other saved
 * networks. The handlers share lastConnectedSsid and lastStateChangeTime, and getCurrentSsid turns
 * an absent system SSID into null.
 */
package com.privovio.network.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import app.core.log.AnalyticsTracker
import com.privovio.network.util.QuoteUtils
import io.reactivex.subjects.CompletableSubject

class WifiConnectorImpl(private val context: Context) : WifiConnector {

    private val logger = AnalyticsTracker.getInstance().getLogger("wifi", "PieWifiConnector")

    private val wifiManager: WifiManager
    /**
     * Lists the same four actions the receiver's when block handles; any other action matches no
     * branch.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
    }

    /**
     * Completes when connected, fails on authentication error; only one of the two is signalled
     */
    private val connectedSubject = CompletableSubject.create()

    /**
     * Target network name. handleNetworkStateChanged matches it against the unquoted current SSID,
     * while the other checks quote it; isConnectedToAp returns false while it is null.
     */
    private var lastConnectedSsid: String? = null
    /**
     * Milliseconds on the SystemClock.elapsedRealtime clock; connected events arriving under 200
     * ms after it are dropped.
     */
    private var lastStateChangeTime = 0L

    init {
        // obtain the service from the application context
        wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

        // the receiver is built here but never registered
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                logger.debug("onReceive: " + action)
                // With no action there is nothing to dispatch, so the event is only logged.
                if (action == null) {
                    return
                }
                when (action) {
                    WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                        // The extra is read by its literal key and cast straight to NetworkInfo
                        // before being handled.
                        val networkInfo = intent.getParcelableExtra<Parcelable>("networkInfo") as NetworkInfo
                        handleNetworkStateChanged(networkInfo)
                    }
                    WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION -> {
                        val connected = intent.getBooleanExtra("connected", false)
                        handleSupplicantConnectionChanged(connected)
                    }
                    WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                        val state = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NEW_STATE) as SupplicantState
                        val hasError = intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)
                        // hasError is read separately because the 0 default cannot tell a missing
                        // error extra apart from an error code of 0.
                        val error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0)
                        handleSupplicantStateChanged(state, hasError, error)
                    }
                    WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                        // Defaults to WIFI_STATE_UNKNOWN when the extra is absent, which the
                        // handler logs as not enabled.
                        val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                        handleWifiStateChanged(state)
                    }
                }
            }
        }
    }

    /**
     * Returns null both when there is no connection info and when the system reports an empty or
     * "<unknown ssid>" value, so callers only see a real name, in the form the system reports it.
     */
    private fun getCurrentSsid(): String? {
        var ssid: String? = null
        val connectionInfo = wifiManager.connectionInfo
        if (connectionInfo != null) {
            ssid = connectionInfo.ssid
            if (TextUtils.isEmpty(ssid) || ssid == "<unknown ssid>") {
                ssid = null
            }
        }
        return ssid
    }

    private fun handleNetworkStateChanged(networkInfo: NetworkInfo) {
        logger.debug("\n=============================")
        logger.debug("handleNetworkStateChanged: ")
        logger.debug(networkInfo.toString())
        logger.debug("current: " + getCurrentSsid())
        logger.debug("detail state: " + networkInfo.detailedState)
        logger.debug("state: " + networkInfo.state)
        logger.debug("=============================\n")

        // Read after the log block; it is used only in the fully connected case below.
        val currentSsid = getCurrentSsid()
        // Both the detailed and the coarse state must be CONNECTED, so intermediate steps such as
        // obtaining an IP address are skipped.
        if (networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED &&
                networkInfo.state == NetworkInfo.State.CONNECTED) {
            // ignore events within 200 ms of the last state change
            if ((SystemClock.elapsedRealtime() - lastStateChangeTime) < 200) {
                return
            }
            // The reported SSID goes through QuoteUtils.unquote before matching lastConnectedSsid,
            // the reverse of the quote used in isConnectedToAp and reEnableNetworkIfPossible.
            if (currentSsid != null && lastConnectedSsid == QuoteUtils.unquote(currentSsid)) {
                logger.info("handleNetworkStateChanged: connected. ")
                connectedSubject.onComplete()
            }
        }
    }

    /**
     * Only logs; the supplicant link flag plays no part in the result.
     */
    private fun handleSupplicantConnectionChanged(connected: Boolean) {
        logger.debug("handleSupplicantConnectionChanged: " + connected)
    }

    private fun handleSupplicantStateChanged(state: SupplicantState?, hasError: Boolean, error: Int) {
        logger.debug("handleSupplicantStateChanged: " + state + ", hasError=" + hasError + ", error = " + error)
        logger.debug("last auth ap: " + getCurrentSsid())
        // A null state fails the pending connection and cleans up the target's saved
        // configuration, the same as an authentication failure.
        if (state == null) {
            connectedSubject.onError(Exception("state is null"))
            reEnableNetworkIfPossible(lastConnectedSsid)
            return
        }
        when (state) {
            // Handshake and completed states both count as success, but only when isConnectedToAp
            // agrees for the target.
            SupplicantState.COMPLETED, SupplicantState.FOUR_WAY_HANDSHAKE ->
                if (isConnectedToAp(lastConnectedSsid)) {
                    connectedSubject.onComplete()
                }
            SupplicantState.DISCONNECTED -> {
                // Only error code 1, the one logged as an authentication error, fails the attempt;
                // a disconnect carrying 0 or no error extra is ignored.
                if (error == 1) {
                    logger.error("Authentication error...")
                    connectedSubject.onError(Exception("AuthFail"))
                    reEnableNetworkIfPossible(lastConnectedSsid)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Only logs whether the new state is enabled.
     */
    private fun handleWifiStateChanged(state: Int) {
        logger.debug("handleWifiStateChanged: " + (state == WifiManager.WIFI_STATE_ENABLED))
    }

    /**
     * Needs connection info with a non-null BSSID and a non-zero IP address, then compares the
     * quoted ssid with the reported BSSID. apply leaves the result unchanged and only logs on a
     * match.
     */
    private fun isConnectedToAp(ssid: String?): Boolean {
        return (ssid != null && wifiManager.connectionInfo != null
                && wifiManager.connectionInfo.bssid != null
                && wifiManager.connectionInfo.ipAddress != 0
                && QuoteUtils.quote(ssid) == wifiManager.connectionInfo.bssid).apply {
            if (this) logger.info("Already connected to: " + wifiManager.connectionInfo.ssid)
        }
    }

    private fun reEnableNetworkIfPossible(ssid: String?) {
        // Nothing happens when the saved list is null or empty, or when ssid is null.
        val configuredNetworks = wifiManager.configuredNetworks
        if (configuredNetworks != null && ssid != null && !configuredNetworks.isEmpty()) {
            // A saved network whose SSID equals the quoted target is removed, and every other one
            // is enabled without disabling the rest. For example, with saved networks A and B and
            // target A, A is removed and B is enabled.
            for (wifiConfiguration in configuredNetworks) {
                if (QuoteUtils.quote(ssid) == wifiConfiguration.SSID) {
                    wifiManager.removeNetwork(wifiConfiguration.networkId)
                } else {
                    wifiManager.enableNetwork(wifiConfiguration.networkId, false)
                }
            }
            logger.info("reEnableNetworkIfPossible ")
        }
    }


}
