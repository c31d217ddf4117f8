/*
 * Dagger factory binding RemoteViewContract for the presenter. The module returns the
 * RemoteViewActivity obtained from the provider unchanged, so the view and the activity are the
 * same object.
 */
package com.ui.access.ui.remoteview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteViewFactory implements Factory<RemoteViewContract> {
  private final RemoteViewModule module;

  private final Provider<RemoteViewActivity> activityProvider;

  public RemoteViewFactory(RemoteViewModule module, Provider<RemoteViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RemoteViewFactory create(RemoteViewModule module,
      Provider<RemoteViewActivity> activityProvider) {
    return new RemoteViewFactory(module, activityProvider);
  }

  public static RemoteViewContract provideView(RemoteViewModule module, RemoteViewActivity activity) {
    // checkNotNull can fail here only if the activity provider itself yields null, since
    // provideView returns its argument as is.
    return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteViewContract get() {
    return provideView(module, activityProvider.get());
  }
}
