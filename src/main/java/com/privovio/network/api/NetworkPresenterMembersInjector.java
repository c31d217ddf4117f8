/*
 * Static setters that each write one dependency into a WifiVpnRepository field;
 * NetworkPresenterFactory.get() calls all five on a fresh instance.
 */
package com.privovio.network.api;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.network.prefs.NetworkPrefs;

import app.data.dao.WifiInfoDao;

public final class NetworkPresenterMembersInjector {
  public static void injectAccountManager(WifiVpnRepository instance,
      SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPresenter(WifiVpnRepository instance, NetworkApi presenter) {
    // The NetworkApi passed as presenter is stored in the field named api.
    instance.api = presenter;
  }

  public static void injectSettings(WifiVpnRepository instance,
      LocationPreferences settings) {
    instance.locationPreference = settings;
  }

  public static void injectNetworkPrefs(WifiVpnRepository instance, NetworkPrefs networkPrefs) {
    // NetworkPrefs goes into the field named networkStore.
    instance.networkStore = networkPrefs;
  }

  public static void injectStore(WifiVpnRepository instance,
      WifiInfoDao wifiInfoDao) {
    instance.wifiInfoDao = wifiInfoDao;
  }
}
