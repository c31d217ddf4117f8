/*
 * Supplies a String for the holiday-group select screen by reading it from the activity through
 * the intent reader. The instance form resolves the activity from its provider on each get, and
 * the static methods do the same work without an instance.
 */
package com.privovio.policy.ui.holidaygroup.select;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HolidayGroupSelectTitleFactory implements Factory<String> {
    private final HolidayGroupSelectIntentReader intentReader;
    private final Provider<HolidayGroupSelectActivity> activityProvider;

    public HolidayGroupSelectTitleFactory(HolidayGroupSelectIntentReader intentReader,
                                          Provider<HolidayGroupSelectActivity> activityProvider) {
        this.intentReader = intentReader;
        this.activityProvider = activityProvider;
    }

    @Override
    public String get() {
        return provideTitle(intentReader, activityProvider.get());
    }

    public static HolidayGroupSelectTitleFactory create(HolidayGroupSelectIntentReader intentReader, Provider<HolidayGroupSelectActivity> activityProvider) {
        return new HolidayGroupSelectTitleFactory(intentReader, activityProvider);
    }
    /**
     * Returns exactly what getRequestedId gives for the activity, with no fallback when that value
     * is null.
     */
    public static String provideTitle(HolidayGroupSelectIntentReader intentReader,
                                      HolidayGroupSelectActivity activity) {
        return intentReader.getRequestedId(activity);
    }
}
