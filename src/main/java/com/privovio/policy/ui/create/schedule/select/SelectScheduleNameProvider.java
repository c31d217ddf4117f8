/*
 * Supplies the schedule id String for SelectScheduleActivity injection. get takes the current
 * activity from its Provider and asks ScheduleIdExtractor.extractId for the id. create and
 * provideName are static entry points to the same logic.
 */
package com.privovio.policy.ui.create.schedule.select;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectScheduleNameProvider implements Factory<String> {
    private final ScheduleIdExtractor module;

    private final Provider<SelectScheduleActivity> activityProvider;

    public SelectScheduleNameProvider(ScheduleIdExtractor module,
                                      Provider<SelectScheduleActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SelectScheduleNameProvider create(ScheduleIdExtractor module,
                                                    Provider<SelectScheduleActivity> activityProvider) {
        return new SelectScheduleNameProvider(module, activityProvider);
    }

    public static String provideName(ScheduleIdExtractor instance,
                                     SelectScheduleActivity activity) {
        // Returns whatever extractId returns, null included, since no null check is applied here.
        return instance.extractId(activity);
    }

    @Override
    public String get() {
        // The activity is requested from its Provider on each call, so every lookup uses the
        // provider's current activity.
        return provideName(module, activityProvider.get());
    }
}
