/*
 * Dagger factory that builds a LocationRepository by field injection: the constructor stores eight
 * providers, and each get call creates a bare repository with newInstance, then pulls one value
 * from every provider and hands it to the matching LocationInjector setter. create is the static
 * entry point and takes its arguments in the same order as the constructor. Every get asks each
 * provider again, so whether dependencies are shared between repositories depends on how those
 * providers are scoped.
 */
package com.ui.location.data;

import app.data.dao.BuildingDao;
import app.data.dao.DoorDao;
import app.data.dao.FloorDao;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.local.AppDatabase;

public final class LocationInjectorFactory implements dagger.internal.Factory<LocationRepository> {
  private final javax.inject.Provider<BuildingDao> cacheProvider;

  private final javax.inject.Provider<DoorDao> repositoryProvider;

  private final javax.inject.Provider<FloorDao> storeProvider;

  private final javax.inject.Provider<SessionManager> managerProvider;

  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<LocationPreferences> apiProvider;

  private final javax.inject.Provider<LocationApi> locationManagerProvider;

  private final javax.inject.Provider<RetrofitManager> settingsProvider;

  /**
   * Argument order differs from field order: the DoorDao provider comes first and the BuildingDao
   * provider second, and create must pass them in exactly this order.
   */
  public LocationInjectorFactory(javax.inject.Provider<DoorDao> repositoryProvider,
      javax.inject.Provider<BuildingDao> cacheProvider, javax.inject.Provider<FloorDao> storeProvider,
      javax.inject.Provider<SessionManager> managerProvider, javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<LocationPreferences> apiProvider, javax.inject.Provider<LocationApi> locationManagerProvider,
      javax.inject.Provider<RetrofitManager> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.managerProvider = managerProvider;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LocationInjectorFactory create(
      javax.inject.Provider<DoorDao> repositoryProvider, javax.inject.Provider<BuildingDao> cacheProvider,
      javax.inject.Provider<FloorDao> storeProvider, javax.inject.Provider<SessionManager> managerProvider,
      javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<LocationPreferences> apiProvider,
      javax.inject.Provider<LocationApi> locationManagerProvider, javax.inject.Provider<RetrofitManager> settingsProvider) {
    return new LocationInjectorFactory(repositoryProvider, cacheProvider, storeProvider,
        managerProvider, databaseProvider, apiProvider, locationManagerProvider, settingsProvider);
  }

  /**
   * Returns a repository with no dependencies set; a caller using it directly must run the
   * LocationInjector setters itself.
   */
  public static LocationRepository newInstance() {
    return new LocationRepository();
  }

  @Override
  public LocationRepository get() {
    // A new repository is made on every call; this factory keeps no cached instance.
    LocationRepository instance = newInstance();
    // If any provider throws, the partly filled repository is dropped and the exception reaches
    // the caller.
    LocationInjector.setRepository(instance, repositoryProvider.get());
    LocationInjector.setCache(instance, cacheProvider.get());
    LocationInjector.setStore(instance, storeProvider.get());
    LocationInjector.setManager(instance, managerProvider.get());
    LocationInjector.setDatabase(instance, databaseProvider.get());
    LocationInjector.setApi(instance, apiProvider.get());
    LocationInjector.setLocationManager(instance, locationManagerProvider.get());
    LocationInjector.setSettings(instance, settingsProvider.get());
    return instance;
  }
}
