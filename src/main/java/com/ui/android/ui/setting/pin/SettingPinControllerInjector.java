/*
 * Writes the given activity into the controller's mActivity field.
 */
package com.ui.android.ui.setting.pin;

public final class SettingPinControllerInjector {
  public static void injectActivity(PinSettingActivity.SettingPinController target,
      PinSettingActivity mActivity) {
    target.mActivity = mActivity;
  }
}
