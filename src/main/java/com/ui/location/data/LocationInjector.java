/*
 * Static setters that each write one dependency into a LocationRepository field;
 * LocationInjectorFactory.get calls every one of them right after creating the repository.
 */
package com.ui.location.data;

import app.data.dao.BuildingDao;
import app.data.dao.DoorDao;
import app.data.dao.FloorDao;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.data.local.AppDatabase;

public final class LocationInjector {
  /**
   * Fields are assigned directly with no null check, so a null argument simply leaves the field
   * null.
   */
  public static void setManager(LocationRepository instance, SessionManager manager) {
    instance.accountManager = manager;
  }

  public static void setLocationManager(LocationRepository instance, LocationApi locationManager) {
    instance.api = locationManager;
  }

  public static void setDatabase(LocationRepository instance, AppDatabase database) {
    instance.appDatabase = database;
  }

  public static void setCache(LocationRepository instance, BuildingDao cache) {
    instance.buildingDao = cache;
  }

  public static void setRepository(LocationRepository instance, DoorDao repository) {
    instance.doorDao = repository;
  }

  public static void setStore(LocationRepository instance, FloorDao store) {
    instance.floorDao = store;
  }

  public static void setApi(LocationRepository instance, LocationPreferences api) {
    instance.locationPreference = api;
  }

  /**
   * The RetrofitManager argument lands in the field named sessionManager, while the SessionManager
   * passed to setManager goes to accountManager.
   */
  public static void setSettings(LocationRepository instance, RetrofitManager settings) {
    instance.sessionManager = settings;
  }
}
