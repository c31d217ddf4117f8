package com.privovio.garmebex.ui.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the group type string. Each get fetches the activity and delegates to the
 * module's provideGroupType, reading the extra afresh. The static create and provideGroupType
 * methods let generated code build the factory or call the module directly, and a missing extra is
 * returned as null without a check.
 */
public final class GarmeBexDetailModule_ProvideGroupTypeFactory implements Factory<String> {
    private final GarmeBexDetailModule module;

    private final Provider<GarmeBexDetailActivity> activityProvider;

    public GarmeBexDetailModule_ProvideGroupTypeFactory(GarmeBexDetailModule module,
                                                         Provider<GarmeBexDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        return provideGroupType(module, activityProvider.get());
    }

    public static GarmeBexDetailModule_ProvideGroupTypeFactory create(
        GarmeBexDetailModule module,
        Provider<GarmeBexDetailActivity> activityProvider) {
        return new GarmeBexDetailModule_ProvideGroupTypeFactory(module, activityProvider);
    }

    public static String provideGroupType(GarmeBexDetailModule instance,
                                          GarmeBexDetailActivity activity) {
        return instance.provideGroupType(activity);
    }
}
