/*
 * Factory that gets the RemoteView2View for a RemoteView2Activity from RemoteView2Module. Because
 * the module returns the activity itself, get yields the same activity the provider supplies,
 * typed as the view interface the presenter talks to. The checkNotNull wrapper throws only if that
 * activity is null.
 */
package com.ui.access.ui.remoteview.twilio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteView2Module_ProvideViewFactory implements Factory<RemoteView2View> {
    private final Provider<RemoteView2Activity> activityProvider;
    private final RemoteView2Module module;

    public RemoteView2Module_ProvideViewFactory(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        this.module = module2;
        this.activityProvider = activityProvider2;
    }

    public static RemoteView2Module_ProvideViewFactory create(RemoteView2Module module2, Provider<RemoteView2Activity> activityProvider2) {
        return new RemoteView2Module_ProvideViewFactory(module2, activityProvider2);
    }

    public static RemoteView2View provideView(RemoteView2Module instance, RemoteView2Activity activity) {
        return (RemoteView2View) Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteView2View get() {
        return provideView(this.module, this.activityProvider.get());
    }
}
