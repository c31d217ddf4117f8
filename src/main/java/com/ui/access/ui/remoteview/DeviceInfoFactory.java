/*
 * Supplies the DeviceInfo for the remote-view screen to Dagger. Each get() obtains the current
 * RemoteViewActivity from its provider and hands it to RemoteViewModule, which reads the
 * parcelable from that activity's intent.
 */
package com.ui.access.ui.remoteview;

import com.privovio.data.models.device.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  private final RemoteViewModule module;

  private final Provider<RemoteViewActivity> activityProvider;

  public DeviceInfoFactory(RemoteViewModule module, Provider<RemoteViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static DeviceInfoFactory create(RemoteViewModule module,
      Provider<RemoteViewActivity> activityProvider) {
    return new DeviceInfoFactory(module, activityProvider);
  }

  public static DeviceInfo provideDeviceInfo(RemoteViewModule module, RemoteViewActivity activity) {
    // A null from the module, such as an intent carrying no such extra, makes checkNotNull throw a
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideDeviceInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfo get() {
    return provideDeviceInfo(module, activityProvider.get());
  }
}
