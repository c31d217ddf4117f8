/*
 * A Dagger factory that gets the PinSettingView by having the module adapt the activity taken from
 * its provider. Each get() asks the provider for the activity again and then calls
 * provideInstance.
 */
package com.ui.android.ui.setting.pin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PinSettingModule_ProvideActivityFactory implements Factory<PinSettingView> {
  private final PinSettingModule module;

  private final Provider<PinSettingActivity> activityProvider;

  public PinSettingModule_ProvideActivityFactory(PinSettingModule module,
      Provider<PinSettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PinSettingModule_ProvideActivityFactory create(PinSettingModule module,
      Provider<PinSettingActivity> activityProvider) {
    return new PinSettingModule_ProvideActivityFactory(module, activityProvider);
  }

  public static PinSettingView provideInstance(PinSettingModule module,
      PinSettingActivity activity) {
    // Fails with this message if the module returns null, since the provision is not marked
    // nullable.
    return Preconditions.checkNotNull(module.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PinSettingView get() {
    return provideInstance(module, activityProvider.get());
  }
}
