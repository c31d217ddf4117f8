package com.privovio.network.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.privovio.network.api.WifiVpnRepository;
import com.privovio.network.prefs.NetworkPrefs;

/**
 * Builds a new WifiConnectManager on each get() call, filling its six dependencies from providers.
 */
public final class WifiControllerFactory implements j.b.c<WifiConnectManager> {
  private final n.a.a<WifiManager> wifiManager;

  private final n.a.a<WifiStateManager> wifiStateManager;

  private final n.a.a<Context> context;

  private final n.a.a<NetworkPrefs> networkMonitor;

  private final n.a.a<WifiVpnRepository> vpnManager;

  private final n.a.a<WifiConnector> wifiHelper;

  public WifiControllerFactory(n.a.a<WifiManager> wifiManager,
      n.a.a<WifiStateManager> wifiStateManager, n.a.a<Context> context,
      n.a.a<NetworkPrefs> networkMonitor, n.a.a<WifiVpnRepository> vpnManager,
      n.a.a<WifiConnector> wifiHelper) {
    this.wifiManager = wifiManager;
    this.wifiStateManager = wifiStateManager;
    this.context = context;
    this.networkMonitor = networkMonitor;
    this.vpnManager = vpnManager;
    this.wifiHelper = wifiHelper;
  }

  public static WifiControllerFactory create(n.a.a<WifiManager> wifiManager,
      n.a.a<WifiStateManager> wifiStateManager, n.a.a<Context> context,
      n.a.a<NetworkPrefs> networkMonitor, n.a.a<WifiVpnRepository> vpnManager,
      n.a.a<WifiConnector> wifiHelper) {
    return new WifiControllerFactory(wifiManager, wifiStateManager, context, networkMonitor, vpnManager, wifiHelper);
  }

  /**
   * Uses the no-argument constructor. All dependencies stay unset until the injector setters run.
   */
  public static WifiConnectManager newController() {
    return new WifiConnectManager();
  }

  @Override
  public WifiConnectManager get() {
    // Each provider's get() runs once per call, in field order. The returned instance is not
    // cached.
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
