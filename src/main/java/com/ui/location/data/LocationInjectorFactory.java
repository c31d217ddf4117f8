package com.ui.location.data;

import app.data.dao.BuildingDao;
import app.data.dao.DoorDao;
import app.data.dao.FloorDao;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.local.AppDatabase;

/**
 * Builds a new LocationRepository on every get() call and fills its eight fields from the
 * providers given at construction.
 */
public final class LocationInjectorFactory implements j.b.c<LocationRepository> {
  private final n.a.a<BuildingDao> cacheProvider;

  private final n.a.a<DoorDao> repositoryProvider;

  private final n.a.a<FloorDao> storeProvider;

  private final n.a.a<SessionManager> managerProvider;

  private final n.a.a<AppDatabase> databaseProvider;

  private final n.a.a<LocationPreferences> apiProvider;

  private final n.a.a<LocationApi> locationManagerProvider;

  private final n.a.a<RetrofitManager> settingsProvider;

  /**
   * The door provider comes first, and the argument order differs from the field order, so
   * positional callers must follow this signature exactly.
   */
  public LocationInjectorFactory(n.a.a<DoorDao> repositoryProvider,
      n.a.a<BuildingDao> cacheProvider, n.a.a<FloorDao> storeProvider,
      n.a.a<SessionManager> managerProvider, n.a.a<AppDatabase> databaseProvider,
      n.a.a<LocationPreferences> apiProvider, n.a.a<LocationApi> locationManagerProvider,
      n.a.a<RetrofitManager> settingsProvider) {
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
      n.a.a<DoorDao> repositoryProvider, n.a.a<BuildingDao> cacheProvider,
      n.a.a<FloorDao> storeProvider, n.a.a<SessionManager> managerProvider,
      n.a.a<AppDatabase> databaseProvider, n.a.a<LocationPreferences> apiProvider,
      n.a.a<LocationApi> locationManagerProvider, n.a.a<RetrofitManager> settingsProvider) {
    return new LocationInjectorFactory(repositoryProvider, cacheProvider, storeProvider,
        managerProvider, databaseProvider, apiProvider, locationManagerProvider, settingsProvider);
  }

  /**
   * Returns a repository with every injected field still unset; it is usable only after the
   * setters in get() have run.
   */
  public static LocationRepository newInstance() {
    return new LocationRepository();
  }

  @Override
  public LocationRepository get() {
    // Each provider is asked once per call, in this order; if any provider throws, no repository
    // is returned.
    LocationRepository instance = newInstance();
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
