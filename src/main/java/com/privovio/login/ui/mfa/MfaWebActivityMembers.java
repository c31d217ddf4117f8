/*
 * Static setters that write straight into MfaWebActivity fields, one field each, storing arguments
 * unchecked and overwriting earlier values.
 */
package com.privovio.login.ui.mfa;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class MfaWebActivityMembers {
  public static void setNetworkService(MfaWebActivity instance, SessionManager sessionManager) {
    instance.accountManager = sessionManager;
  }

  public static void setApiService(MfaWebActivity instance, ApiEndpoints apiService) {
    instance.apiHelper = apiService;
  }

  public static void setAnalytics(MfaWebActivity instance, AppPreferences appPreferences) {
    instance.appPreference = appPreferences;
  }

  public static void setBaseService(MfaWebActivity instance, ErrorToaster errorToaster) {
    instance.appToast = errorToaster;
  }

  /**
   * Stores the flag in fromMainActivity; the parameter is a primitive, so a Boolean such as the
   * one from MfaModule_ProvideMfaEnabledFactory is unboxed at the call site.
   */
  public static void setMfaEnabled(MfaWebActivity instance, boolean mfaEnabled) {
    instance.fromMainActivity = mfaEnabled;
  }

  /**
   * The URL is stored as given, null included.
   */
  public static void setUrl(MfaWebActivity instance, String url) {
    instance.url = url;
  }
}
