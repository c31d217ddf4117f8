/*
 * Supplies the WHAT_I_DO string from the activity's launch intent through
 * IntentExtrasReader.getWhatIDo, reading it again on every get.
 */
package com.privovio.user.ui.jobtitle;

public final class WhatIDoFactory implements dagger.internal.Factory<String> {
  private final IntentExtrasReader module;

  private final javax.inject.Provider<WhatIDoActivity> activityProvider;

  public WhatIDoFactory(IntentExtrasReader module, javax.inject.Provider<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static WhatIDoFactory create(IntentExtrasReader module,
      javax.inject.Provider<WhatIDoActivity> activityProvider) {
    return new WhatIDoFactory(module, activityProvider);
  }

  public static String provideWhatIDo(IntentExtrasReader module, WhatIDoActivity activity) {
    // Returns null when the intent lacks WHAT_I_DO, and an empty string when there is no intent at
    // all.
    return module.getWhatIDo(activity);
  }

  @Override
  public String get() {
    return provideWhatIDo(module, activityProvider.get());
  }
}
