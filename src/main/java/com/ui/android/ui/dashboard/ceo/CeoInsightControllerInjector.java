/*
 * Sets the locationPreference and privilegeValidator fields of an existing CeoInsightController by
 * direct assignment, with one static method per field. Until these methods run, both fields keep
 * whatever value construction left in them.
 */
package com.ui.android.ui.dashboard.ceo;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class CeoInsightControllerInjector {
  public static void setLocationPreference(CeoInsightController targetParameter, LocationPreferences locationPreference) {
    targetParameter.locationPreference = locationPreference;
  }
  public static void setPrivilegeValidator(CeoInsightController targetParameter, PermissionChecker privilegeValidator) {
    targetParameter.privilegeValidator = privilegeValidator;
  }
}
