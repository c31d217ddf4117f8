/*
 * Supplies the integer TYPE extra from the launch intent through IntentExtrasReader.getType; get
 * boxes the result to Integer.
 */
package com.privovio.user.ui.jobtitle;

public final class TypeFactory implements dagger.internal.Factory<Integer> {
  private final IntentExtrasReader module;

  private final javax.inject.Provider<WhatIDoActivity> activityProvider;

  public TypeFactory(IntentExtrasReader module, javax.inject.Provider<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static TypeFactory create(IntentExtrasReader module,
      javax.inject.Provider<WhatIDoActivity> activityProvider) {
    return new TypeFactory(module, activityProvider);
  }

  public static int provideType(IntentExtrasReader module, WhatIDoActivity activity) {
    // Never null: the reader falls back to 1 when the intent or the extra is missing, so an unset
    // type reads as 1.
    return module.getType(activity);
  }

  @Override
  public Integer get() {
    return provideType(module, activityProvider.get());
  }
}
