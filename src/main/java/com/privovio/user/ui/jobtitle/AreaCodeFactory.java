/*
 * Supplies the AREA_CODE string from the activity's launch intent. Each get calls
 * IntentExtrasReader.getAreaCode on the activity the provider yields.
 */
package com.privovio.user.ui.jobtitle;

public final class AreaCodeFactory implements dagger.internal.Factory<String> {
  private final IntentExtrasReader module;

  private final javax.inject.Provider<WhatIDoActivity> activityProvider;

  public AreaCodeFactory(IntentExtrasReader module, javax.inject.Provider<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AreaCodeFactory create(IntentExtrasReader module,
      javax.inject.Provider<WhatIDoActivity> activityProvider) {
    return new AreaCodeFactory(module, activityProvider);
  }

  public static String provideAreaCode(IntentExtrasReader module, WhatIDoActivity activity) {
    // There is no null check on this path, so a launch intent without AREA_CODE yields null here
    // rather than an exception.
    return module.getAreaCode(activity);
  }

  @Override
  public String get() {
    return provideAreaCode(module, activityProvider.get());
  }
}
