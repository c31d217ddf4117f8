/*
 * Builds a WifiVpnRepository for the dependency graph. The constructor and create() only store
 * five providers, and nothing is fetched until get() runs. get() makes an empty repository, pulls
 * one value from each provider, and hands each value to NetworkPresenterMembersInjector, which
 * writes it into the matching repository field. Each get() call asks every provider again.
 */
package com.privovio.network.api;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.network.prefs.NetworkPrefs;

import app.data.dao.WifiInfoDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkPresenterFactory implements Factory<WifiVpnRepository> {
  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<WifiInfoDao> dataSourceProvider;

  private final Provider<LocationPreferences> settingsProvider;

  private final Provider<NetworkPrefs> networkPrefsProvider;

  /**
   * Supplies the NetworkApi that ends up in the repository's api field.
   */
  private final Provider<NetworkApi> presenterProvider;

  public NetworkPresenterFactory(Provider<SessionManager> accountManagerProvider,
      Provider<WifiInfoDao> dataSourceProvider,
      Provider<LocationPreferences> settingsProvider,
      Provider<NetworkPrefs> networkPrefsProvider, Provider<NetworkApi> presenterProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.networkPrefsProvider = networkPrefsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static NetworkPresenterFactory create(
      Provider<SessionManager> accountManagerProvider,
      Provider<WifiInfoDao> dataSourceProvider,
      Provider<LocationPreferences> settingsProvider,
      Provider<NetworkPrefs> networkPrefsProvider, Provider<NetworkApi> presenterProvider) {
    return new NetworkPresenterFactory( accountManagerProvider,  dataSourceProvider,  settingsProvider,  networkPrefsProvider,  presenterProvider);
  }

  /**
   * Calls only the no-argument constructor, so all five injected fields of the returned repository
   * stay unset until get() fills them.
   */
  public static WifiVpnRepository newInstance() {
    return new WifiVpnRepository();
  }

  @Override
  public WifiVpnRepository get() {
    WifiVpnRepository instance = newInstance();
    // Fields are written after construction, so the repository's constructor cannot rely on any of
    // them; every one is in place before get() returns.
    NetworkPresenterMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    NetworkPresenterMembersInjector.injectStore(instance, dataSourceProvider.get());
    NetworkPresenterMembersInjector.injectSettings(instance, settingsProvider.get());
    NetworkPresenterMembersInjector.injectNetworkPrefs(instance, networkPrefsProvider.get());
    NetworkPresenterMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
