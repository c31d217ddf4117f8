/*
 * Sets the controller field of a VpnDashboardActivity to the given WiFiDashboardController.
 */
package com.privovio.network.ui.vpn.dashboard;

import com.privovio.network.ui.wifi.dashboard.WiFiDashboardController;

public final class VpnDashboardMembersInjector {
  public static void injectWifiDashboardController(VpnDashboardActivity instance,
      WiFiDashboardController wifiDashboardController) {
    instance.controller = wifiDashboardController;
  }
}
