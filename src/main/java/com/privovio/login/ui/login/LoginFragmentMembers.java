/*
 * Static setters that assign a LoginFragment's apiHelper and appPreference fields from outside the
 * instance, each overwriting any value already there.
 */
package com.privovio.login.ui.login;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class LoginFragmentMembers {
  public static void setApiService(LoginFragment instance, ApiEndpoints apiService) {
    instance.apiHelper = apiService;
  }

  public static void setAnalytics(LoginFragment instance, AppPreferences appPreferences) {
    instance.appPreference = appPreferences;
  }
}
