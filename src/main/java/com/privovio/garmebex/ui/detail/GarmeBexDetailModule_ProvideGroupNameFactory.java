package com.privovio.garmebex.ui.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the group name string. Each get obtains the activity from its provider and
 * calls the module's provideGroupName, so the extra is read again each time. The result is not
 * null-checked, so an intent without the extra produces null.
 */
public final class GarmeBexDetailModule_ProvideGroupNameFactory implements Factory<String> {
    private final GarmeBexDetailModule module;

    private final Provider<GarmeBexDetailActivity> activityProvider;

    public GarmeBexDetailModule_ProvideGroupNameFactory(GarmeBexDetailModule module,
                                                         Provider<GarmeBexDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        return provideGroupName(module, activityProvider.get());
    }

    public static GarmeBexDetailModule_ProvideGroupNameFactory create(
        GarmeBexDetailModule module,
        Provider<GarmeBexDetailActivity> activityProvider) {
        return new GarmeBexDetailModule_ProvideGroupNameFactory(module, activityProvider);
    }

    public static String provideGroupName(GarmeBexDetailModule instance,
                                          GarmeBexDetailActivity activity) {
        return instance.provideGroupName(activity);
    }
}
