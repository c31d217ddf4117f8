/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * HolidayGroupDetailActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HolidayGroupDetailActivity}.
 */
public interface HolidayGroupDetailSubcomponent extends AndroidInjector<HolidayGroupDetailActivity> {

    /**
     * create takes that activity and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<HolidayGroupDetailActivity> {
    }
}
