/*
 * Implements Dagger's Factory for WifiConnectManager. It holds one provider per dependency, and on
 * each get it creates a fresh manager and pushes each dependency into it through
 * WifiControllerMembersInjector. Construction and injection are separate steps: the manager's
 * constructor takes no arguments, so its fields are empty until get has run all six setters.
 */
package com.privovio.network.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.prefs.NetworkPrefs;

public final class WifiControllerFactory implements dagger.internal.Factory<WifiConnectManager> {
  /**
   * Each provider is asked once per get call; whether that returns a shared or a new object is up
   * to the provider.
   */
  private final javax.inject.Provider<WifiManager> wifiManager;

  private final javax.inject.Provider<WifiStateManager> wifiStateManager;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<NetworkPrefs> networkMonitor;

  private final javax.inject.Provider<WifiVpnRepository> vpnManager;

  private final javax.inject.Provider<WifiConnector> wifiHelper;

  public WifiControllerFactory(javax.inject.Provider<WifiManager> wifiManager,
      javax.inject.Provider<WifiStateManager> wifiStateManager, javax.inject.Provider<Context> context,
      javax.inject.Provider<NetworkPrefs> networkMonitor, javax.inject.Provider<WifiVpnRepository> vpnManager,
      javax.inject.Provider<WifiConnector> wifiHelper) {
    this.wifiManager = wifiManager;
    this.wifiStateManager = wifiStateManager;
    this.context = context;
    this.networkMonitor = networkMonitor;
    this.vpnManager = vpnManager;
    this.wifiHelper = wifiHelper;
  }

  /**
   * Static entry point that only forwards to the constructor; the argument order must match the
   * constructor's.
   */
  public static WifiControllerFactory create(javax.inject.Provider<WifiManager> wifiManager,
      javax.inject.Provider<WifiStateManager> wifiStateManager, javax.inject.Provider<Context> context,
      javax.inject.Provider<NetworkPrefs> networkMonitor, javax.inject.Provider<WifiVpnRepository> vpnManager,
      javax.inject.Provider<WifiConnector> wifiHelper) {
    return new WifiControllerFactory(wifiManager, wifiStateManager, context, networkMonitor, vpnManager, wifiHelper);
  }

  public static WifiConnectManager newController() {
    return new WifiConnectManager();
  }

  @Override
  public WifiConnectManager get() {
    // Fields are set in a fixed order after construction, so the constructor body cannot rely on
    // any of them.
    WifiConnectManager instance = newController();
    WifiControllerMembersInjector.setWifiManager(instance, wifiManager.get());
    WifiControllerMembersInjector.setWifiStateManager(instance, wifiStateManager.get());
    WifiControllerMembersInjector.setContext(instance, context.get());
    WifiControllerMembersInjector.setNetworkMonitor(instance, networkMonitor.get());
    WifiControllerMembersInjector.setVpnManager(instance, vpnManager.get());
    WifiControllerMembersInjector.setWifiHelper(instance, wifiHelper.get());
    return instance;
  }
}
