/*
 * Dagger factory for the ParcelablePair<Boolean, Boolean> the remote-view screen reads from its
 * launch intent. get() resolves the activity and delegates to
 * RemoteViewModule.provideUnlockPermission.
 */
package com.ui.access.ui.remoteview;

import app.args.ParcelablePair;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnlockPermissionFactory implements Factory<ParcelablePair<Boolean, Boolean>> {
  private final RemoteViewModule module;

  private final Provider<RemoteViewActivity> activityProvider;

  public UnlockPermissionFactory(RemoteViewModule module,
      Provider<RemoteViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static UnlockPermissionFactory create(RemoteViewModule module,
      Provider<RemoteViewActivity> activityProvider) {
    return new UnlockPermissionFactory(module, activityProvider);
  }

  public static ParcelablePair<Boolean, Boolean> provideUnlockPermission(RemoteViewModule module,
      RemoteViewActivity activity) {
    // Launching the activity without that extra makes the module return null. checkNotNull then
    // throws NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideUnlockPermission(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ParcelablePair<Boolean, Boolean> get() {
    return provideUnlockPermission(module, activityProvider.get());
  }
}
