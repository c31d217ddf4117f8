/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * HolidayGroupSelectActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HolidayGroupSelectActivity}.
 */
public interface HolidayGroupSelectSubcomponent extends AndroidInjector<HolidayGroupSelectActivity> {

    /**
     * create takes that activity and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<HolidayGroupSelectActivity> {
    }
}
