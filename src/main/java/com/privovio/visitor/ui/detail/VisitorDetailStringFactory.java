/*
 * Supplies a String by asking the VisitorDetailServices module for getVisitorId of the activity.
 * get pulls the activity from its provider on each call and passes it with the module to the
 * static provideDetailString, which can also be called without a factory instance.
 */
package com.privovio.visitor.ui.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitorDetailStringFactory implements Factory<String> {
  private final VisitorDetailServices module;

  private final Provider<VisitorDetailActivity> activityProvider;

  public VisitorDetailStringFactory(VisitorDetailServices module,
      Provider<VisitorDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static VisitorDetailStringFactory create(VisitorDetailServices module,
      Provider<VisitorDetailActivity> activityProvider) {
    return new VisitorDetailStringFactory(module, activityProvider);
  }

  public static String provideDetailString(VisitorDetailServices instance,
      VisitorDetailActivity activity) {
    // No null check wraps this result, so a null id from the module is passed on unchanged.
    return instance.getVisitorId(activity);
  }

  @Override
  public String get() {
    return provideDetailString(module, activityProvider.get());
  }
}
