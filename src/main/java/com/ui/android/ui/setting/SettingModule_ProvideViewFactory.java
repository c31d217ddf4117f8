/*
 * Adapts SettingModule.provideView to Dagger's Factory: each get pulls the activity from its
 * provider and returns it as a SettingView.
 */
package com.ui.android.ui.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideViewFactory implements Factory<SettingView> {
  private final SettingModule module;

  private final Provider<SettingActivity> activityProvider;

  public SettingModule_ProvideViewFactory(SettingModule module,
      Provider<SettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SettingModule_ProvideViewFactory create(SettingModule module,
      Provider<SettingActivity> activityProvider) {
    return new SettingModule_ProvideViewFactory(module, activityProvider);
  }

  public static SettingView provideView(SettingModule instance, SettingActivity activity) {
    // checkNotNull throws NullPointerException with this message if provideView returns null.
    // Because the module returns its argument unchanged, that happens only when the activity
    // provider yields null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from Provider non-@Nullable @Provides method");
  }

  @Override
  public SettingView get() {
    return provideView(module, activityProvider.get());
  }
}
