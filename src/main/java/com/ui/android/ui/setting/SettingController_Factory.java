/*
 * Supplies a SettingController that needs no constructor arguments; every get call builds a new,
 * separate controller.
 */
package com.ui.android.ui.setting;

import dagger.internal.Factory;

public final class SettingController_Factory implements Factory<SettingController> {
  @Override
  public SettingController get() {
    return newInstance();
  }

  public static SettingController newInstance() {
    return new SettingController();
  }
}
