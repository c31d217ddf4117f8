package com.privovio.user.ui.jobtitle;

/**
 * Provides the area code extra from the activity's intent; the value may be null.
 */
public final class AreaCodeFactory implements j.b.c<String> {
  private final IntentExtrasReader module;

  private final n.a.a<WhatIDoActivity> activityProvider;

  public AreaCodeFactory(IntentExtrasReader module, n.a.a<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AreaCodeFactory create(IntentExtrasReader module,
      n.a.a<WhatIDoActivity> activityProvider) {
    return new AreaCodeFactory(module, activityProvider);
  }

  public static String provideAreaCode(IntentExtrasReader module, WhatIDoActivity activity) {
    return module.getAreaCode(activity);
  }

  @Override
  public String get() {
    return provideAreaCode(module, activityProvider.get());
  }
}
