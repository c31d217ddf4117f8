package com.ui.android.ui.setting;

import j.b.c;

/**
 * No dependencies; each get() returns a new controller.
 */
public final class SettingController_Factory implements c<SettingController> {
  @Override
  public SettingController get() {
    return newInstance();
  }

  public static SettingController newInstance() {
    return new SettingController();
  }
}
