package com.privovio.garmebex.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the screen's view interface. Each get fetches the activity from its
 * provider and returns it through the module's provideView, so the presenter's view is the
 * activity itself. The result is null-checked, so a null activity throws here rather than being
 * injected and failing later.
 */
public final class GarmeBexDetailModule_ProvideViewFactory implements Factory<GarmeBexDetailView> {
    private final GarmeBexDetailModule module;

    private final Provider<GarmeBexDetailActivity> activityProvider;

    public GarmeBexDetailModule_ProvideViewFactory(GarmeBexDetailModule module,
                                                    Provider<GarmeBexDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public GarmeBexDetailView get() {
        return provideView(module, activityProvider.get());
    }

    public static GarmeBexDetailModule_ProvideViewFactory create(GarmeBexDetailModule module,
                                                                  Provider<GarmeBexDetailActivity> activityProvider) {
        return new GarmeBexDetailModule_ProvideViewFactory(module, activityProvider);
    }

    public static GarmeBexDetailView provideView(GarmeBexDetailModule instance,
                                                  GarmeBexDetailActivity activity) {
        return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
