/*
 * Supplies an Integer for the detail screen: get fetches the activity from its provider and
 * returns LogDetailIntentReader.getLogType for it.
 */
package com.ui.systemlog.ui.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogDetailIntProvider implements Factory<Integer> {
  private final LogDetailIntentReader module;

  private final Provider<LogDetailActivity> activityProvider;

  public LogDetailIntProvider(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int from provideInt is boxed here, so this provider never returns null.
    return provideInt(module, activityProvider.get());
  }

  public static LogDetailIntProvider create(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    return new LogDetailIntProvider(module, activityProvider);
  }

  public static int provideInt(LogDetailIntentReader instance, LogDetailActivity activity) {
    return instance.getLogType(activity);
  }
}
