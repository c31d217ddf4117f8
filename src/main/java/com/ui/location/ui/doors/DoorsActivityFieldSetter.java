/*
 * Static helpers that inject DoorsActivity's dependencies by writing its fields directly, one
 * field per method and with no null checks.
 */
package com.ui.location.ui.doors;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class DoorsActivityFieldSetter {
  /**
   * Stores the ErrorToaster into the userSession field.
   */
  public static void setNavigator(DoorsActivity instance, ErrorToaster userSession) {
    instance.userSession = userSession;
  }

  /**
   * Stores the LocationPreferences into locationPreference.
   */
  public static void setSettings(DoorsActivity instance, LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }

  /**
   * Stores the PermissionChecker into the privilegeValidator field.
   */
  public static void setTracker(DoorsActivity instance, PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }

  /**
   * Stores the assisted factory the activity can use to build a DoorsViewModel for a given
   * DoorsViewState.
   */
  public static void setPresenterFactory(DoorsActivity instance,
      DoorsViewModel.DoorsViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
