/*
 * Serves as a Dagger factory for the FilterView of the filter screen. get takes a FilterActivity
 * from its provider, passes it to FilterModule.provideView, checks that it is not null, and
 * returns that same activity as the FilterView. Each get call asks the activity provider again.
 */
package com.ui.systemlog.ui.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterActivityProvider implements Factory<FilterView> {

    private final FilterModule module;

    private final Provider<FilterActivity> activityProvider;

    public FilterActivityProvider(FilterModule module, Provider<FilterActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FilterView get() {
        return provideFilterActivity(module, activityProvider.get());
    }

    public static FilterView provideFilterActivity(FilterModule instance,
                                                   FilterActivity activity) {
        instance.provideView(activity);
        // checkNotNull throws with this message if the activity is null; provideView has already
        // been called with it by then.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        // The cast throws ClassCastException if the activity does not implement FilterView.
        return (FilterView) activity;
    }

    /**
     * This only wraps the two arguments; nothing is resolved until get is called.
     */
    public static FilterActivityProvider create(FilterModule module,
                                                Provider<FilterActivity> activityProvider) {
        return new FilterActivityProvider(module, activityProvider);
    }
}
