/*
 * Dagger Android subcomponent whose inject method fills an AddHolidayActivity's injected members.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.holiday.add.AddHolidayActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link AddHolidayActivity}.
 */
public interface AddHolidaySubcomponent extends AndroidInjector<AddHolidayActivity> {
    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<AddHolidayActivity> {
    }
}
