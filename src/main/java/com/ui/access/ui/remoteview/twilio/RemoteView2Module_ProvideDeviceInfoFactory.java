/*
 * Factory that gets the DeviceInfo for RemoteView2Activity from RemoteView2Module. Each get call
 * asks the provider for the current activity and runs the static provideDeviceInfo, which reads
 * the intent extra again, so nothing is cached. Preconditions.checkNotNull turns a missing extra
 * into a NullPointerException with the message shown, instead of a null result.
 */
package com.ui.access.ui.remoteview.twilio;

import com.privovio.data.models.device.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteView2Module_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
    private final Provider<RemoteView2Activity> activityProvider;
    private final RemoteView2Module module;

    public RemoteView2Module_ProvideDeviceInfoFactory(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        this.module = module2;
        this.activityProvider = activityProvider2;
    }

    public static RemoteView2Module_ProvideDeviceInfoFactory create(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        return new RemoteView2Module_ProvideDeviceInfoFactory(module2, activityProvider2);
    }

    public static DeviceInfo provideDeviceInfo(RemoteView2Module instance, RemoteView2Activity activity) {
        return (DeviceInfo) Preconditions.checkNotNull(instance.provideDeviceInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceInfo get() {
        return provideDeviceInfo(this.module, this.activityProvider.get());
    }
}
