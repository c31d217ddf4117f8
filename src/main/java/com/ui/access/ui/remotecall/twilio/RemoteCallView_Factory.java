/*
 * Dagger factory that supplies the Twilio call view on each get(), by passing the activity from
 * the provider to the module.
 */
package com.ui.access.ui.remotecall.twilio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the Twilio call activity as the call view through the module.
 */
public final class RemoteCallView_Factory implements Factory<RemoteCallView> {
    private final RemoteCall2Module module;
    private final Provider<RemoteCall2Activity> activityProvider;

    public RemoteCallView_Factory(RemoteCall2Module module, Provider<RemoteCall2Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RemoteCallView_Factory create(RemoteCall2Module module, Provider<RemoteCall2Activity> activityProvider) {
        return new RemoteCallView_Factory(module, activityProvider);
    }

    @Override
    public RemoteCallView get() {
        // The module returns the activity itself, so this check fails only if the activity
        // provider yields null.
        return Preconditions.checkNotNull(module.provideCallView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
