/*
 * Dagger factory that reads the call payload from the activity's intent through the module each
 * time get() is called.
 */
package com.ui.access.ui.remotecall.twilio;

import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the call payload by reading it from the Twilio call activity's intent through the module.
 */
public final class RemotePayload_Factory implements Factory<RemoteCallPayload> {
    private final RemoteCall2Module module;
    private final Provider<RemoteCall2Activity> activityProvider;

    public RemotePayload_Factory(RemoteCall2Module module, Provider<RemoteCall2Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RemotePayload_Factory create(RemoteCall2Module module, Provider<RemoteCall2Activity> activityProvider) {
        return new RemotePayload_Factory(module, activityProvider);
    }

    @Override
    public RemoteCallPayload get() {
        // The module returns null when the intent has no "payload" extra; this check then throws a
        // NullPointerException during injection instead of injecting null.
        return Preconditions.checkNotNull(module.providePayload(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
