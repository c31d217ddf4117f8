/*
 * Supplies the Holiday for the add-holiday screen by having HolidayExtractor read it from an
 * AddHolidayActivity. Nothing is cached: each get() asks the provider for the activity and passes
 * it with the extractor to provideHoliday.
 */
package com.privovio.policy.ui.holiday.add;

import com.privovio.data.models.permission.Holiday;

public final class HolidayFactory implements dagger.internal.Factory<Holiday> {
    private final HolidayExtractor holidayModule;
    private final javax.inject.Provider<AddHolidayActivity> activityProvider;

    public HolidayFactory(HolidayExtractor holidayModule, javax.inject.Provider<AddHolidayActivity> activityProvider) {
        this.holidayModule = holidayModule;
        this.activityProvider = activityProvider;
    }

    public static HolidayFactory create(HolidayExtractor holidayModule, javax.inject.Provider<AddHolidayActivity> activityProvider) {
        return new HolidayFactory(holidayModule, activityProvider);
    }

    /**
     * Static, so the holiday can be produced from an extractor and an activity without a factory
     * instance. Whatever getHolidayFromIntent returns, null included, is passed on unchanged.
     */
    public static Holiday provideHoliday(HolidayExtractor holidayModule, AddHolidayActivity activity) {
        return holidayModule.getHolidayFromIntent(activity);
    }

    @Override
    public Holiday get() {
        // The activity is resolved here on each call, not when the factory is built.
        return provideHoliday(this.holidayModule, this.activityProvider.get());
    }
}
