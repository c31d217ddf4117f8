/*
 * Supplies the LAST_NAME string from the activity's launch intent by calling
 * IntentExtrasReader.getLastName on the activity the provider yields, each time get runs.
 */
package com.privovio.user.ui.jobtitle;

public final class LastNameFactory implements dagger.internal.Factory<String> {
  private final IntentExtrasReader module;

  private final javax.inject.Provider<WhatIDoActivity> activityProvider;

  public LastNameFactory(IntentExtrasReader module, javax.inject.Provider<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LastNameFactory create(IntentExtrasReader module,
      javax.inject.Provider<WhatIDoActivity> activityProvider) {
    return new LastNameFactory(module, activityProvider);
  }

  public static String provideLastName(IntentExtrasReader module, WhatIDoActivity activity) {
    // No null check here, so a missing LAST_NAME extra flows on as null.
    return module.getLastName(activity);
  }

  @Override
  public String get() {
    return provideLastName(module, activityProvider.get());
  }
}
