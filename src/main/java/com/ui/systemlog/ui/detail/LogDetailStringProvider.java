/*
 * Supplies the time zone string for the detail screen: get fetches the activity from its provider
 * and asks LogDetailIntentReader.getTimeZone for it.
 */
package com.ui.systemlog.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogDetailStringProvider implements Factory<String> {
  private final LogDetailIntentReader module;

  private final Provider<LogDetailActivity> activityProvider;

  public LogDetailStringProvider(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideString(module, activityProvider.get());
  }

  public static LogDetailStringProvider create(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    return new LogDetailStringProvider(module, activityProvider);
  }

  public static String provideString(LogDetailIntentReader instance, LogDetailActivity activity) {
    // A null time zone is never passed on: checkNotNull throws a NullPointerException with this
    // message, so the reader must return a value for every activity it serves.
    return Preconditions.checkNotNull(instance.getTimeZone(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
