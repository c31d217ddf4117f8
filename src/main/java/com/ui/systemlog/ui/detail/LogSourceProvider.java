/*
 * Supplies the LogSource for the detail screen: get fetches the activity from its provider and
 * returns LogDetailIntentReader.getLogSource for it.
 */
package com.ui.systemlog.ui.detail;

import com.privovio.data.models.log.LogSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogSourceProvider implements Factory<LogSource> {
  private final LogDetailIntentReader module;

  private final Provider<LogDetailActivity> activityProvider;

  public LogSourceProvider(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LogSource get() {
    return provideLogSource(module, activityProvider.get());
  }

  public static LogSourceProvider create(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    return new LogSourceProvider(module, activityProvider);
  }

  public static LogSource provideLogSource(LogDetailIntentReader instance,
      LogDetailActivity activity) {
    // No null check is made here, unlike the string and view providers, so whatever the reader
    // returns, including null, is passed on as is.
    return instance.getLogSource(activity);
  }
}
