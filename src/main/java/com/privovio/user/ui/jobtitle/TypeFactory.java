package com.privovio.user.ui.jobtitle;

/**
 * Provides the screen type extra, which is 1 when the extra or the intent is missing.
 */
public final class TypeFactory implements j.b.c<Integer> {
  private final IntentExtrasReader module;

  private final n.a.a<WhatIDoActivity> activityProvider;

  public TypeFactory(IntentExtrasReader module, n.a.a<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static TypeFactory create(IntentExtrasReader module,
      n.a.a<WhatIDoActivity> activityProvider) {
    return new TypeFactory(module, activityProvider);
  }

  public static int provideType(IntentExtrasReader module, WhatIDoActivity activity) {
    return module.getType(activity);
  }

  @Override
  public Integer get() {
    return provideType(module, activityProvider.get());
  }
}
