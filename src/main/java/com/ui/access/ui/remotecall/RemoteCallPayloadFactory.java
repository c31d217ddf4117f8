/*
 * Dagger Factory producing the RemoteCallPayload for a RemoteCallActivity, read from the intent
 * extra through RemoteCallModule.
 */
package com.ui.access.ui.remotecall;

import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteCallPayloadFactory implements Factory<RemoteCallPayload> {
    private final Provider<RemoteCallActivity> activityProvider;
    private final RemoteCallModule module;

    public RemoteCallPayloadFactory(RemoteCallModule module, Provider<RemoteCallActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RemoteCallPayload provideRemoteCallPayload(RemoteCallModule instance, RemoteCallActivity activity) {
        // A missing "payload" extra makes providePayload return null, which checkNotNull turns
        // into a NullPointerException instead of an injected null.
        return Preconditions.checkNotNull(instance.providePayload(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RemoteCallPayloadFactory create(RemoteCallModule module, Provider<RemoteCallActivity> activityProvider) {
        return new RemoteCallPayloadFactory(module, activityProvider);
    }

    @Override
    public RemoteCallPayload get() {
        // Each get() re-reads the extra from the provider's current activity; nothing is cached.
        return provideRemoteCallPayload(this.module, this.activityProvider.get());
    }
}
