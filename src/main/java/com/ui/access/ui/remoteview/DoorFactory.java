/*
 * Dagger factory for the Door on the remote-view screen: get() resolves the activity through its
 * provider and asks RemoteViewModule for the door stored in that activity's intent.
 */
package com.ui.access.ui.remoteview;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorFactory implements Factory<Door> {
  private final RemoteViewModule module;

  private final Provider<RemoteViewActivity> activityProvider;

  public DoorFactory(RemoteViewModule module, Provider<RemoteViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static DoorFactory create(RemoteViewModule module,
      Provider<RemoteViewActivity> activityProvider) {
    return new DoorFactory(module, activityProvider);
  }

  public static Door provideDoor(RemoteViewModule module, RemoteViewActivity activity) {
    // Throws NullPointerException when the module yields null, for example when the activity was
    // launched without the door extra.
    return Preconditions.checkNotNull(module.provideDoor(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Door get() {
    return provideDoor(module, activityProvider.get());
  }
}
