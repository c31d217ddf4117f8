/*
 * Static setters for AddHolidayActivity. The factory is written straight into a field, while the
 * holiday goes through setHoliday so that setter's own logic runs.
 */
package com.privovio.policy.ui.holiday.add;

import com.privovio.data.models.permission.Holiday;

public final class AddHolidayActivityInjector {
    public static void injectPresenterFactory(AddHolidayActivity instance, HolidayViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectHoliday(AddHolidayActivity instance, Holiday holiday) {
        instance.setHoliday(holiday);
    }
}
