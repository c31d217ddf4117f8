/*
 * Static setters that write dependencies straight into LoginPresenter fields, one field per
 * method, with no checks, so a null argument is stored as is. LoginPresenterFactory.get() calls
 * all eight right after constructing the presenter. Method names do not match the fields they
 * write: setNetworkService fills connectivity, setAnalytics fills appPreference, setBaseService
 * fills appToast and setNavigator fills loginResultUtils.
 */
package com.privovio.login.ui.login;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;
import com.privovio.login.ui.LoginResultHandler;

public final class LoginPresenterMembers {
  public static void setNetworkService(LoginPresenter instance, SessionManager sessionManager) {
    instance.connectivity = sessionManager;
  }

  public static void setAnalytics(LoginPresenter instance, AppPreferences appPreferences) {
    instance.appPreference = appPreferences;
  }

  public static void setBaseService(LoginPresenter instance, ErrorToaster errorToaster) {
    instance.appToast = errorToaster;
  }

  public static void setContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setFragment(LoginPresenter instance, LoginFragment fragment) {
    instance.fragment = fragment;
  }

  public static void setGson(LoginPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setRepository(LoginPresenter instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void setNavigator(LoginPresenter instance, LoginResultHandler loginResultUtils) {
    instance.loginResultUtils = loginResultUtils;
  }
}
