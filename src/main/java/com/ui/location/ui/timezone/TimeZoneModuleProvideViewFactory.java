/*
 * Dagger factory for the TimeZoneView binding. get takes the current TimeZoneActivity from the
 * provider and passes it with the module to provideTimeZoneView. That method calls
 * TimeZoneModule.provideView and raises an exception with the given message if the result is null.
 * create and the constructor only store the module and provider, and nothing is resolved until get
 * is called.
 */
package com.ui.location.ui.timezone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeZoneModuleProvideViewFactory implements Factory<TimeZoneView> {
  private final TimeZoneModule module;

  private final Provider<TimeZoneActivity> activityProvider;
  public TimeZoneModuleProvideViewFactory(TimeZoneModule module,
      Provider<TimeZoneActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TimeZoneView get() {
    return provideTimeZoneView(module, activityProvider.get());
  }

  public static TimeZoneModuleProvideViewFactory create(TimeZoneModule module,
      Provider<TimeZoneActivity> activityProvider) {
    return new TimeZoneModuleProvideViewFactory(module, activityProvider);
  }

  public static TimeZoneView provideTimeZoneView(TimeZoneModule instance,
      TimeZoneActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
