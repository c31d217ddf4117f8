/*
 * Each setter writes one dependency into a lateinit field of SecurityWebActivity. All four must
 * have run when onCreate reads preferences, sessionManager and apiEndpoints, and before the page
 * calls for a toast. An unset lateinit field throws when read.
 */
package com.privovio.login.ui.security;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

/**
 * Static setters LoginComponent uses to fill SecurityWebActivity's fields.
 */
public final class SecurityWebActivityMembers {
  public static void injectErrorToaster(SecurityWebActivity instance, ErrorToaster errorToaster) {
    instance.errorToaster = errorToaster;
  }

  public static void injectPreferences(SecurityWebActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionManager(SecurityWebActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiEndpoints(SecurityWebActivity instance, ApiEndpoints apiEndpoints) {
    instance.apiEndpoints = apiEndpoints;
  }
}
