/*
 * Dagger factory that asks AddFilterModule for the AddFilterView, passing it the AddFilterActivity
 * fetched from its provider on each get call. The static provideAddFilterView performs the module
 * call and throws if the module returns null. A missing view therefore surfaces when the graph is
 * resolved, not when the view is first used.
 */
package com.ui.systemlog.ui.addfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddFilterModuleFactory implements Factory<AddFilterView> {
    private final AddFilterModule module;

    private final Provider<AddFilterActivity> activityProvider;

    public AddFilterModuleFactory(
            AddFilterModule module, Provider<AddFilterActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public AddFilterView get() {
        return provideAddFilterView(module, activityProvider.get());
    }

    public static AddFilterModuleFactory create(
            AddFilterModule module, Provider<AddFilterActivity> activityProvider) {
        return new AddFilterModuleFactory(module, activityProvider);
    }

    public static AddFilterView provideAddFilterView(
            AddFilterModule instance, AddFilterActivity activity) {
        return Preconditions.checkNotNull(instance.provideAddFilterView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
