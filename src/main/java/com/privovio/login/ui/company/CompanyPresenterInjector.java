/*
 * Sets LoginCompanyPresenter's dependencies by assigning its fields directly, one static method
 * per field, so those fields must stay visible to this package. The method names follow neither
 * the parameter types nor the field names. For example, injectDeviceInfo stores an
 * ErrorMessageManager in loadingHelper, and injectAppRouter stores AppPreferences in
 * endpointStore.
 */
package com.privovio.login.ui.company;

import android.content.Context;

import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;

public final class CompanyPresenterInjector {
  public static void injectAuthenticator(LoginCompanyPresenter instance, AccountHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectDeviceInfo(LoginCompanyPresenter instance,
      ErrorMessageManager loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }

  public static void injectAppRouter(LoginCompanyPresenter instance, AppPreferences endpointStore) {
    instance.endpointStore = endpointStore;
  }

  /**
   * Stores the ErrorToaster as the presenter's toaster.
   */
  public static void injectUserSession(LoginCompanyPresenter instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectContext(LoginCompanyPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectLoginRepository(LoginCompanyPresenter instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
