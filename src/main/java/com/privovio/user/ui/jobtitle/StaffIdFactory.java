/*
 * Supplies the STAFF_ID string from the activity's launch intent through
 * IntentExtrasReader.getStaffId, reading it again on every get.
 */
package com.privovio.user.ui.jobtitle;

public final class StaffIdFactory implements dagger.internal.Factory<String> {
  private final IntentExtrasReader module;

  private final javax.inject.Provider<WhatIDoActivity> activityProvider;

  public StaffIdFactory(IntentExtrasReader module, javax.inject.Provider<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static StaffIdFactory create(IntentExtrasReader module,
      javax.inject.Provider<WhatIDoActivity> activityProvider) {
    return new StaffIdFactory(module, activityProvider);
  }

  public static String provideStaffId(IntentExtrasReader module, WhatIDoActivity activity) {
    // This path requires a value. If the intent carries no STAFF_ID, getStringExtra yields null
    // and checkNotNull throws NullPointerException. A null intent passes, because the reader then
    // returns an empty string.
    return (String) dagger.internal.Preconditions.checkNotNull(module.getStaffId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideStaffId(module, activityProvider.get());
  }
}
