/*
 * Factory that gets the Door for RemoteView2Activity from RemoteView2Module. get resolves the
 * activity from its provider on every call and passes it, with the module, to the static
 * provideDoor, so the intent extra is re-read each time. A missing door extra throws a
 * NullPointerException from checkNotNull rather than yielding null.
 */
package com.ui.access.ui.remoteview.twilio;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteView2Module_ProvideDoorFactory implements Factory<Door> {
    private final Provider<RemoteView2Activity> activityProvider;
    private final RemoteView2Module module;

    public RemoteView2Module_ProvideDoorFactory(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        this.module = module2;
        this.activityProvider = activityProvider2;
    }

    public static RemoteView2Module_ProvideDoorFactory create(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        return new RemoteView2Module_ProvideDoorFactory(module2, activityProvider2);
    }

    public static Door provideDoor(RemoteView2Module instance, RemoteView2Activity activity) {
        return (Door) Preconditions.checkNotNull(instance.provideDoor(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Door get() {
        return provideDoor(this.module, this.activityProvider.get());
    }
}
