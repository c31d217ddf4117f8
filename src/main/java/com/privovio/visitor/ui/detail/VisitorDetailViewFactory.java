/*
 * Provides the VisitorDetailView for the detail screen. The activity from the provider is handed
 * to the module's asDetailView, then checked for null and returned cast to VisitorDetailView.
 */
package com.privovio.visitor.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VisitorDetailViewFactory implements Factory<VisitorDetailView> {
  private final VisitorDetailServices module;

  private final Provider<VisitorDetailActivity> activityProvider;

  public VisitorDetailViewFactory(VisitorDetailServices module,
      Provider<VisitorDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static VisitorDetailViewFactory create(VisitorDetailServices module,
      Provider<VisitorDetailActivity> activityProvider) {
    return new VisitorDetailViewFactory(module, activityProvider);
  }

  public static VisitorDetailView provideView(VisitorDetailServices instance,
      VisitorDetailActivity activity) {
    // The provided view is the activity itself.
    instance.asDetailView(activity);
    // This check comes after asDetailView, so that method is reached even when the activity is
    // null; a null activity then stops here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    // The cast throws ClassCastException if the activity does not implement VisitorDetailView.
    return (VisitorDetailView) activity;
  }

  @Override
  public VisitorDetailView get() {
    return provideView(module, activityProvider.get());
  }
}
