/*
 * Dagger Factory that supplies the RemoteCallView for a RemoteCallActivity by asking
 * RemoteCallModule, which returns the activity itself.
 */
package com.ui.access.ui.remotecall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallViewFactory implements Factory<RemoteCallView> {
    private final Provider<RemoteCallActivity> activityProvider;
    private final RemoteCallModule module;

    public CallViewFactory(RemoteCallModule module, Provider<RemoteCallActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RemoteCallView provideCallView(RemoteCallModule instance, RemoteCallActivity activity) {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so null is never injected.
        return Preconditions.checkNotNull(instance.provideCallView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CallViewFactory create(RemoteCallModule module, Provider<RemoteCallActivity> activityProvider) {
        return new CallViewFactory(module, activityProvider);
    }

    @Override
    public RemoteCallView get() {
        // The activity is taken from the provider on every get() call, so no view is cached here.
        return provideCallView(this.module, this.activityProvider.get());
    }
}
