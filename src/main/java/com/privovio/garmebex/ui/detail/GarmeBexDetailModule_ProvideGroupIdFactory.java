package com.privovio.garmebex.ui.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the group id string. Each get fetches the activity from its provider and
 * reads the extra again through the module, so nothing is cached. No null check wraps the result,
 * so a missing extra yields null, which the activity treats as a new group.
 */
public final class GarmeBexDetailModule_ProvideGroupIdFactory implements Factory<String> {
    private final GarmeBexDetailModule module;

    private final Provider<GarmeBexDetailActivity> activityProvider;

    public GarmeBexDetailModule_ProvideGroupIdFactory(GarmeBexDetailModule module,
                                                       Provider<GarmeBexDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        return provideGroupId(module, activityProvider.get());
    }

    public static GarmeBexDetailModule_ProvideGroupIdFactory create(
        GarmeBexDetailModule module,
        Provider<GarmeBexDetailActivity> activityProvider) {
        return new GarmeBexDetailModule_ProvideGroupIdFactory(module, activityProvider);
    }

    public static String provideGroupId(GarmeBexDetailModule instance,
                                        GarmeBexDetailActivity activity) {
        return instance.provideGroupId(activity);
    }
}
