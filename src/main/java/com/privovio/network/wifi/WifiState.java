/*
 * Lists the states a Wi-Fi connection can be in, as tracked by WifiStateManager.
 */
package com.privovio.network.wifi;

public enum WifiState {
    SCANNING,
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DISCONNECTING,
    NOT_AVAILABLE,
    RESETTING,
    FAIL,
}
