/*
 * Hands the PinSettingActivity back unchanged as its PinSettingView interface.
 */
package com.ui.android.ui.setting.pin;

public class PinSettingModule {
  PinSettingView provideActivity(final PinSettingActivity activity){
    return activity;
  }
}
