/*
 * Dagger Factory that builds AppRepository. It holds one Provider for each injected field. get()
 * creates an instance with the plain constructor, then sets all ten fields through
 * AppRepositoryInjector before returning it. Every get() builds a new repository and asks each
 * provider again, so whether a dependency is shared is decided by that provider's scope, not here.
 */
package com.privovio.basebusiness.repo;

import com.google.gson.Gson;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.api.ResourceDomainRepository;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocaleHolder;

import app.data.dao.BuildingDao;
import app.data.dao.DoorDao;
import app.data.dao.FloorDao;
import app.data.dao.TimeZoneDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<AppRepository> {
  private final Provider<AccountRemoteSource> apiProvider;

  private final Provider<BuildingDao> cacheProvider;

  private final Provider<SessionManager> profileStoreProvider;

  private final Provider<FloorDao> preferencesProvider;

  private final Provider<DoorDao> dataCacheProvider;

  private final Provider<BaseContext> sessionManagerProvider;

  private final Provider<TimeZoneDao> timeZoneCacheProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ResourceDomainRepository> retrofitProvider;

  private final Provider<LocaleHolder> settingsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public AppRepositoryFactory(
      Provider<AccountRemoteSource> apiProvider,
      Provider<BuildingDao> cacheProvider,
      Provider<SessionManager> profileStoreProvider,
      Provider<FloorDao> preferencesProvider,
      Provider<DoorDao> dataCacheProvider,
      Provider<BaseContext> sessionManagerProvider,
      Provider<TimeZoneDao> timeZoneCacheProvider,
      Provider<Gson> gsonProvider,
      Provider<ResourceDomainRepository> retrofitProvider,
      Provider<LocaleHolder> settingsProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.timeZoneCacheProvider = timeZoneCacheProvider;
    this.gsonProvider = gsonProvider;
    this.retrofitProvider = retrofitProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that is equivalent to calling the constructor directly.
   */
  public static AppRepositoryFactory create(
      Provider<AccountRemoteSource> apiProvider,
      Provider<BuildingDao> cacheProvider,
      Provider<SessionManager> profileStoreProvider,
      Provider<FloorDao> preferencesProvider,
      Provider<DoorDao> dataCacheProvider,
      Provider<BaseContext> sessionManagerProvider,
      Provider<TimeZoneDao> timeZoneCacheProvider,
      Provider<Gson> gsonProvider,
      Provider<ResourceDomainRepository> retrofitProvider,
      Provider<LocaleHolder> settingsProvider) {
    return new AppRepositoryFactory(
        apiProvider,
        cacheProvider,
        profileStoreProvider,
        preferencesProvider,
        dataCacheProvider,
        sessionManagerProvider,
        timeZoneCacheProvider,
        gsonProvider,
        retrofitProvider,
        settingsProvider);
  }

  /**
   * Returns an instance whose injected fields are all still null; it is usable only after the
   * injector setters have run.
   */
  public static AppRepository newAppRepository() {
    return new AppRepository();
  }

  @Override
  public AppRepository get() {
    // Construction must come before injection, and the repository must not be used until every
    // setter below has run. For example, fetchProfile needs api, profileStore and sessionManager.
    AppRepository instance = newAppRepository();
    AppRepositoryInjector.setApi(instance, apiProvider.get());
    AppRepositoryInjector.setCache(instance, cacheProvider.get());
    AppRepositoryInjector.setProfileStore(instance, profileStoreProvider.get());
    AppRepositoryInjector.setPreferences(instance, preferencesProvider.get());
    AppRepositoryInjector.setDataCache(instance, dataCacheProvider.get());
    AppRepositoryInjector.setSessionManager(instance, sessionManagerProvider.get());
    AppRepositoryInjector.setTimeZoneCache(instance, timeZoneCacheProvider.get());
    AppRepositoryInjector.setGson(instance, gsonProvider.get());
    AppRepositoryInjector.setRetrofit(instance, retrofitProvider.get());
    // The Provider named settingsProvider supplies the LocaleHolder stored in the settingsManager
    // field.
    AppRepositoryInjector.setSettingsManager(instance, settingsProvider.get());
    return instance;
  }
}
