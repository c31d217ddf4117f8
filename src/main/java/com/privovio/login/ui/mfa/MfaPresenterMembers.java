/*
 * Static setters that each write one MfaPresenter field directly, storing the argument unchecked,
 * so null is kept as given. MfaPresenterFactory.get() calls all nine right after construction.
 */
package com.privovio.login.ui.mfa;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;

public final class MfaPresenterMembers {
  /**
   * Stores the SessionManager in the accountManager field.
   */
  public static void setNetworkService(MfaPresenter instance, SessionManager sessionManager) {
    instance.accountManager = sessionManager;
  }

  public static void setAuthentication(MfaPresenter instance,
      AccountHelper accountHelper) {
    instance.authenticationHelper = accountHelper;
  }

  public static void setAnalytics(MfaPresenter instance, AppPreferences appPreferences) {
    instance.appPreference = appPreferences;
  }

  public static void setBaseService(MfaPresenter instance, ErrorToaster errorToaster) {
    instance.appToast = errorToaster;
  }

  /**
   * The PrivilegeChecker is stored as categoryValidator; the similarly named PermissionChecker
   * goes to privilegeValidator through setSessionManager, so the two must not be swapped when
   * wiring.
   */
  public static void setPermissionManager(MfaPresenter instance,
      PrivilegeChecker categoryValidator) {
    instance.categoryValidator = categoryValidator;
  }

  public static void setContext(MfaPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setGson(MfaPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setRepository(MfaPresenter instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  /**
   * Takes a PermissionChecker rather than a SessionManager and stores it in privilegeValidator.
   */
  public static void setSessionManager(MfaPresenter instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
