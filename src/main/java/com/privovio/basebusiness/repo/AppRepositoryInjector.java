/*
 * Static setters that write AppRepository's package-private @Inject fields, which works because
 * both classes share this package. Each setter assigns directly, without a null check, and
 * replaces any earlier value. AppRepositoryFactory.get calls all of them right after construction.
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

public final class AppRepositoryInjector {
  /**
   * This SessionManager is the store that fetchProfile reads in loadFromDb and writes in
   * saveCallResult.
   */
  public static void setProfileStore(AppRepository instance,
      SessionManager profileStore) {
    instance.profileStore = profileStore;
  }

  public static void setCache(AppRepository instance, BuildingDao cache) {
    instance.cache = cache;
  }

  public static void setApi(AppRepository instance, AccountRemoteSource api) {
    instance.api = api;
  }

  public static void setDataCache(AppRepository instance, DoorDao dataCache) {
    instance.dataCache = dataCache;
  }

  public static void setPreferences(AppRepository instance, FloorDao preferences) {
    instance.preferences = preferences;
  }

  public static void setGson(AppRepository instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Receives the BaseContext whose refreshPrivileges is called after a profile is saved.
   */
  public static void setSessionManager(AppRepository instance, BaseContext sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void setRetrofit(AppRepository instance, ResourceDomainRepository retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * The DAO queried first by getTimeZones before the asset is used as a fallback.
   */
  public static void setTimeZoneCache(AppRepository instance, TimeZoneDao timeZoneCache) {
    instance.timeZoneCache = timeZoneCache;
  }

  public static void setSettingsManager(AppRepository instance,
      LocaleHolder settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
