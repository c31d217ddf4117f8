package com.ui.android.ui.setting;

import j.b.c;
import j.b.f_2;

import n.a.a;

/**
 * Resolves the activity on each get() and returns it as the view.
 */
public final class SettingModule_ProvideViewFactory implements c<SettingView> {
  private final SettingModule module;

  private final a<SettingActivity> activityProvider;

  public SettingModule_ProvideViewFactory(SettingModule module,
      a<SettingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SettingModule_ProvideViewFactory create(SettingModule module,
      a<SettingActivity> activityProvider) {
    return new SettingModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * A null view from the module throws instead of being passed on.
   */
  public static SettingView provideView(SettingModule instance, SettingActivity activity) {
    return f_2.c(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingView get() {
    return provideView(module, activityProvider.get());
  }
}
