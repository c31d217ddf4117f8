/*
 * Builds a SettingPinPresenter for injection, passing it the view taken from the view provider.
 */
package com.raldero.watchdog.ui.settingpin;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SettingPinPresenterFactory implements Factory<SettingPinPresenter> {
  private final Provider<SettingPinView> viewProvider;

  public SettingPinPresenterFactory(Provider<SettingPinView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingPinPresenter get() {
    // Each call builds a separate presenter, because this class keeps none between calls.
    return provideSettingPinPresenter(viewProvider.get());
  }

  public static SettingPinPresenterFactory create(Provider<SettingPinView> viewProvider) {
    return new SettingPinPresenterFactory(viewProvider);
  }

  public static SettingPinPresenter provideSettingPinPresenter(SettingPinView view) {
    // The view is passed to the constructor with no null check here.
    return new SettingPinPresenter(view);
  }
}
