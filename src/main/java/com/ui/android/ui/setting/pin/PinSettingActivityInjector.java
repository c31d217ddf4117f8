/*
 * Writes the given SettingPinController into the activity's package-visible controller field.
 */
package com.ui.android.ui.setting.pin;

public final class PinSettingActivityInjector {
  public static void injectController(PinSettingActivity target,
      PinSettingActivity.SettingPinController controller) {
    target.controller = controller;
  }
}
