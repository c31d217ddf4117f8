package com.privovio.user.ui.jobtitle;

/**
 * Provides the staff id extra and rejects null, so a missing STAFF_ID extra fails at injection.
 */
public final class StaffIdFactory implements j.b.c<String> {
  private final IntentExtrasReader module;

  private final n.a.a<WhatIDoActivity> activityProvider;

  public StaffIdFactory(IntentExtrasReader module, n.a.a<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static StaffIdFactory create(IntentExtrasReader module,
      n.a.a<WhatIDoActivity> activityProvider) {
    return new StaffIdFactory(module, activityProvider);
  }

  public static String provideStaffId(IntentExtrasReader module, WhatIDoActivity activity) {
    return (String) j.b.f_2.c(module.getStaffId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideStaffId(module, activityProvider.get());
  }
}
