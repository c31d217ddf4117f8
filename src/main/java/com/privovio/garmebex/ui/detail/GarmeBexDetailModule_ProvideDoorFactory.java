/*
 * Dagger factory that yields the Door carried by the intent. Each get asks the provider for the
 * activity and passes it to the module's provideDoor, so nothing is cached between calls. The
 * static helper lets generated code call the module without a factory instance. No null check is
 * applied, so an absent extra comes back as null.
 */
package com.privovio.garmebex.ui.detail;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarmeBexDetailModule_ProvideDoorFactory implements Factory<Door> {
    private final GarmeBexDetailModule module;

    private final Provider<GarmeBexDetailActivity> activityProvider;

    public GarmeBexDetailModule_ProvideDoorFactory(GarmeBexDetailModule module,
                                                    Provider<GarmeBexDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Door get() {
        return provideDoor(module, activityProvider.get());
    }

    public static GarmeBexDetailModule_ProvideDoorFactory create(GarmeBexDetailModule module,
                                                                  Provider<GarmeBexDetailActivity> activityProvider) {
        return new GarmeBexDetailModule_ProvideDoorFactory(module, activityProvider);
    }

    public static Door provideDoor(GarmeBexDetailModule instance,
                                   GarmeBexDetailActivity activity) {
        return instance.provideDoor(activity);
    }
}
