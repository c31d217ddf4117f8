/*
 * Supplies a Boolean for the detail screen: get fetches the activity from its provider and returns
 * what LogDetailIntentReader.isSystemTimeZone reports for it.
 */
package com.ui.systemlog.ui.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogDetailBooleanProvider implements Factory<Boolean> {
  private final LogDetailIntentReader module;

  private final Provider<LogDetailActivity> activityProvider;

  public LogDetailBooleanProvider(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // provideFlag returns a primitive, which is boxed here, so this provider never hands out null.
    return provideFlag(module, activityProvider.get());
  }

  public static LogDetailBooleanProvider create(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    return new LogDetailBooleanProvider(module, activityProvider);
  }

  public static boolean provideFlag(LogDetailIntentReader instance, LogDetailActivity activity) {
    return instance.isSystemTimeZone(activity);
  }
}
