/*
 * Factory that gets the unlock-permission pair for RemoteView2Activity from RemoteView2Module. The
 * pair's first value decides whether the open button shows, and its second decides whether the
 * button can be tapped. Each get re-resolves the activity and re-reads the intent extra through
 * the static method. If the extra is absent, checkNotNull throws a NullPointerException, so this
 * factory never returns a null pair.
 */
package com.ui.access.ui.remoteview.twilio;

import app.args.ParcelablePair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteView2Module_ProvideUnlockPermissionFactory implements Factory<ParcelablePair<Boolean, Boolean>> {
    private final Provider<RemoteView2Activity> activityProvider;
    private final RemoteView2Module module;

    public RemoteView2Module_ProvideUnlockPermissionFactory(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        this.module = module2;
        this.activityProvider = activityProvider2;
    }

    public static RemoteView2Module_ProvideUnlockPermissionFactory create(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        return new RemoteView2Module_ProvideUnlockPermissionFactory(module2, activityProvider2);
    }

    public static ParcelablePair<Boolean, Boolean> provideUnlockPermission(RemoteView2Module instance, RemoteView2Activity activity) {
        return (ParcelablePair) Preconditions.checkNotNull(instance.provideUnlockPermission(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ParcelablePair<Boolean, Boolean> get() {
        return provideUnlockPermission(this.module, this.activityProvider.get());
    }
}
