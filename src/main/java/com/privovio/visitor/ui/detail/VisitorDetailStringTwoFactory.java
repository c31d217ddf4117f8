/*
 * Supplies a String by asking the VisitorDetailServices module for getVisitorName of the activity.
 * get pulls the activity from its provider on each call and hands it, with the module, to the
 * static provideDetailStringTwo.
 */
package com.privovio.visitor.ui.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitorDetailStringTwoFactory implements Factory<String> {
  private final VisitorDetailServices module;

  private final Provider<VisitorDetailActivity> activityProvider;

  public VisitorDetailStringTwoFactory(VisitorDetailServices module,
      Provider<VisitorDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static VisitorDetailStringTwoFactory create(VisitorDetailServices module,
      Provider<VisitorDetailActivity> activityProvider) {
    return new VisitorDetailStringTwoFactory(module, activityProvider);
  }

  public static String provideDetailStringTwo(VisitorDetailServices instance,
      VisitorDetailActivity activity) {
    // This returns the name lookup rather than the id; both factories produce a plain String, so
    // they are told apart only by which factory is used. A null result is not checked.
    return instance.getVisitorName(activity);
  }

  @Override
  public String get() {
    return provideDetailStringTwo(module, activityProvider.get());
  }
}
