/*
 * A Dagger factory for SettingPinController. Each get() builds a new controller from the Context
 * its provider supplies, and createController does the same for any Context passed in directly.
 */
package com.ui.android.ui.setting.pin;

import android.content.Context;
import dagger.internal.Factory;

public final class SettingPinControllerFactory implements Factory<PinSettingActivity.SettingPinController> {
  public static PinSettingActivity.SettingPinController createController(Context context) {
    return new PinSettingActivity.SettingPinController(context);
  }

  private final javax.inject.Provider<Context> contextProvider;

  public SettingPinControllerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinSettingActivity.SettingPinController get() {
    return createController(contextProvider.get());
  }
}
