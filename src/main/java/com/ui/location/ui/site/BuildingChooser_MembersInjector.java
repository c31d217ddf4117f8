/*
 * Static setters that write a session manager, location preferences, location repository and
 * permission checker into BuildingChooser's package-visible fields. They must run after
 * BuildingChooser_Factory creates the object and before bindView, because bindView and
 * loadBuildings read siteStore, locationRepository and permissionManager.
 */
package com.ui.location.ui.site;

import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class BuildingChooser_MembersInjector {
  public static void injectUserManager(BuildingChooser instance, SessionManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSiteStore(BuildingChooser instance, LocationPreferences siteStore) {
    instance.siteStore = siteStore;
  }

  public static void injectLocationRepository(BuildingChooser instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectPermissionManager(BuildingChooser instance,
      PermissionChecker permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
