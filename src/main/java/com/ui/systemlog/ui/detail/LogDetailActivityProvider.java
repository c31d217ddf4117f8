/*
 * Supplies the LogDetailView for the detail screen. get takes the current LogDetailActivity from
 * its provider and passes it, with the LogDetailIntentReader module, to provideActivity.
 * provideActivity calls toView on the module and then returns the activity object itself as the
 * view.
 */
package com.ui.systemlog.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogDetailActivityProvider implements Factory<LogDetailView> {
  private final LogDetailIntentReader module;

  private final Provider<LogDetailActivity> activityProvider;

  public LogDetailActivityProvider(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LogDetailView get() {
    return provideActivity(module, activityProvider.get());
  }

  public static LogDetailActivityProvider create(LogDetailIntentReader module,
      Provider<LogDetailActivity> activityProvider) {
    return new LogDetailActivityProvider(module, activityProvider);
  }

  public static LogDetailView provideActivity(LogDetailIntentReader instance,
      LogDetailActivity activity) {
    instance.toView(activity);
    // The returned view is the activity passed in; if that activity is null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull((LogDetailView) activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
