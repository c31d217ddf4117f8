/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * ScheduleListFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.schedule.list.ScheduleListFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link ScheduleListFragment}.
 */
public interface ScheduleListSubcomponent extends AndroidInjector<ScheduleListFragment> {
    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<ScheduleListFragment> {
    }

}
