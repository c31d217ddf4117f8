/*
 * Static setters that write context and activity into SettingPresenter's package-visible fields
 * after construction.
 */
package com.ui.android.ui.setting;

import android.content.Context;

public final class SettingPresenter_MembersInjector  {
  public static void injectContext(SettingPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectActivity(SettingPresenter instance, SettingActivity activity) {
    instance.activity = activity;
  }
}
