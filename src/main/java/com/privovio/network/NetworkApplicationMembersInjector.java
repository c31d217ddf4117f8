/*
 * Static setters that write each dependency straight into the package-visible fields of a
 * NetworkApplication; each call replaces whatever the field held before, and no setter checks for
 * null.
 */
package com.privovio.network;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.prefs.NetworkPrefs;
import com.privovio.network.wifi.WifiConnectManager;

public final class NetworkApplicationMembersInjector {
  /**
   * Sets the session manager that onCreate registers its session listener on.
   */
  public static void setLifecycleManager(NetworkApplication instance,
      SessionManager lifecycleManager) {
    instance.lifecycleManager = lifecycleManager;
  }

  public static void setNetworkMonitor(NetworkApplication instance, NetworkPrefs networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void setVpnManager(NetworkApplication instance, WifiVpnRepository vpnManager) {
    instance.vpnManager = vpnManager;
  }

  public static void setWifiStateManager(NetworkApplication instance,
      WifiConnectManager wifiStateManager) {
    instance.wifiStateManager = wifiStateManager;
  }
}
