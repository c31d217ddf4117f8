/*
 * Dagger factory for SessionManager. Each get() builds a new manager from four provided
 * dependencies, then sets buildingSelection through SessionMembersInjector, because the
 * constructor does not take it. Every Provider is read once per get() call. The static newInstance
 * skips that injection step, so a manager made only through it has a null buildingSelection, and
 * its cookie methods would then fail.
 */
package com.privovio.basebusiness.permission3;

import com.google.gson.Gson;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.preferences.AccountPreferences;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

// 用户会话管理类的工厂方法
@SuppressWarnings("all")
public final class SessionManagerFactory implements Factory<SessionManager> {
  private final Provider<AccountPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AccountHelper> authStoreProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<LocationPreferences> buildingProvider;

  public SessionManagerFactory(
      Provider<AccountPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<AccountHelper> authStoreProvider,
      Provider<AppPreferences> configProvider,
      Provider<LocationPreferences> buildingProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.authStoreProvider = authStoreProvider;
    this.configProvider = configProvider;
    this.buildingProvider = buildingProvider;
  }

  @Override
  public SessionManager get() {
    // Construction comes first; the field is set on the finished instance before it is returned.
    SessionManager instance = newInstance(preferencesProvider.get(), gsonProvider.get(), authStoreProvider.get(), configProvider.get());
    SessionMembersInjector.injectBuildingSelection(instance, buildingProvider.get());
    return instance;
  }

  public static SessionManagerFactory create(
      Provider<AccountPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<AccountHelper> authStoreProvider,
      Provider<AppPreferences> configProvider,
      Provider<LocationPreferences> buildingProvider) {
    return new SessionManagerFactory(preferencesProvider, gsonProvider, authStoreProvider, configProvider, buildingProvider);
  }

  public static SessionManager newInstance(AccountPreferences preferences, Gson gson, AccountHelper authStore, AppPreferences config) {
    return new SessionManager(preferences, gson, authStore, config);
  }
}
