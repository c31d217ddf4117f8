/*
 * Assigns FetchIdpFragment's injected fields directly: AppPreferences goes into appPreference and
 * the view model factory into viewModelFactory, whatever the method names say.
 */
package com.privovio.login.ui.idp;

import com.privovio.basebusiness.preferences.AppPreferences;

public final class FetchIdpFragmentInjector {
  public static void injectAppRouter(FetchIdpFragment instance, AppPreferences appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectPresenter(FetchIdpFragment instance,
      FetchIdpViewModel.FetchIdpAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
