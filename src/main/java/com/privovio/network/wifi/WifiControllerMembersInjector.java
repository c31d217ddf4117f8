/*
 * Static setters that write dependencies into the package-visible fields of a WifiConnectManager;
 * WifiControllerFactory calls them after construction. Some parameter names differ from the fields
 * they set.
 */
package com.privovio.network.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.prefs.NetworkPrefs;

public final class WifiControllerMembersInjector {
  public static void setContext(WifiConnectManager instance, Context context) {
    instance.context = context;
  }

  public static void setNetworkMonitor(WifiConnectManager instance, NetworkPrefs networkMonitor) {
    // networkMonitor lands in the field networkSettings, not in a field with the same name.
    instance.networkSettings = networkMonitor;
  }

  public static void setVpnManager(WifiConnectManager instance, WifiVpnRepository vpnManager) {
    // vpnManager is stored in networkRepository.
    instance.networkRepository = vpnManager;
  }

  public static void setWifiHelper(WifiConnectManager instance, WifiConnector wifiHelper) {
    // wifiHelper is stored in wifiConnector.
    instance.wifiConnector = wifiHelper;
  }

  public static void setWifiManager(WifiConnectManager instance, WifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void setWifiStateManager(WifiConnectManager instance,
      WifiStateManager wifiStateManager) {
    instance.wifiStateManager = wifiStateManager;
  }
}
