/*
 * Static setters for SettingController's mActivity and mAppPreference fields, which the
 * no-argument factory does not fill by itself.
 */
package com.ui.android.ui.setting;

import com.privovio.basebusiness.preferences.AppPreferences;

public final class SettingController_MembersInjector  {
  public static void injectActivity(SettingController instance, SettingActivity activity) {
    instance.mActivity = activity;
  }

  public static void injectAppPreference(SettingController instance,
      AppPreferences appPreference) {
    instance.mAppPreference = appPreference;
  }
}
