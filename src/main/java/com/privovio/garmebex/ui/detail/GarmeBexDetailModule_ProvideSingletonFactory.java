package com.privovio.garmebex.ui.detail;

import android.content.Context;

import app.door.presenter.DoorFeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the door feedback service. Each get obtains a context from its provider and
 * asks the module to resolve the service through the router. Unlike the string factories, the
 * result is checked, so a null from the router throws a NullPointerException with Dagger's message
 * instead of being injected.
 */
public final class GarmeBexDetailModule_ProvideSingletonFactory implements Factory<DoorFeedbackApi> {
    private final GarmeBexDetailModule module;

    private final Provider<Context> contextProvider;

    public GarmeBexDetailModule_ProvideSingletonFactory(GarmeBexDetailModule module,
                                                         Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DoorFeedbackApi get() {
        return provideSingleton(module, contextProvider.get());
    }

    public static GarmeBexDetailModule_ProvideSingletonFactory create(GarmeBexDetailModule module,
                                                                       Provider<Context> contextProvider) {
        return new GarmeBexDetailModule_ProvideSingletonFactory(module, contextProvider);
    }

    public static DoorFeedbackApi provideSingleton(GarmeBexDetailModule instance, Context context) {
        // Throws when the module returns null, because the provider is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideSingleton(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
