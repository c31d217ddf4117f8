/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * HolidayGroupListFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.holidaygroup.list.HolidayGroupListFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link HolidayGroupListFragment}.
 */
public interface HolidayGroupListSubcomponent extends AndroidInjector<HolidayGroupListFragment> {

    /**
     * create takes that fragment and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<HolidayGroupListFragment> {
    }

}
