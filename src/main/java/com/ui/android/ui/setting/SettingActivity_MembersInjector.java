/*
 * Static setters that put the endpoint configuration, the preferences and the SettingController
 * into SettingActivity's package-visible fields. injectApi fills the field named apiConfig, which
 * onTermsAndPrivacy reads.
 */
package com.ui.android.ui.setting;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class SettingActivity_MembersInjector {
  public static void injectApi(SettingActivity instance, ApiEndpoints api) {
    instance.apiConfig = api;
  }

  public static void injectAppPreference(SettingActivity instance,
      AppPreferences appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectController(SettingActivity instance,
      SettingController controller) {
    instance.controller = controller;
  }
}
