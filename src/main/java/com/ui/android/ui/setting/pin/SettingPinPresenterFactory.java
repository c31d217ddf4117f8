/*
 * A Dagger factory for PinSettingPresenter. Each get() takes the current PinSettingView from the
 * provider and builds a new presenter around it through newInstance, while create only wraps a
 * provider.
 */
package com.ui.android.ui.setting.pin;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingPinPresenterFactory implements Factory<PinSettingPresenter> {
  private final Provider<PinSettingView> activityProvider;

  public SettingPinPresenterFactory(Provider<PinSettingView> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static SettingPinPresenterFactory create(Provider<PinSettingView> activityProvider) {
    return new SettingPinPresenterFactory(activityProvider);
  }

  public static PinSettingPresenter newInstance(PinSettingView activity) {
    return new PinSettingPresenter(activity);
  }

  @Override
  public PinSettingPresenter get() {
    return newInstance(activityProvider.get());
  }
}
