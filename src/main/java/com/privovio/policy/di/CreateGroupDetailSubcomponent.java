/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * SetScheduleFragment.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.create.schedule.SetScheduleFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SetScheduleFragment}.
 */
public interface CreateGroupDetailSubcomponent extends AndroidInjector<SetScheduleFragment> {

    /**
     * create returns an injector for the given fragment.
     */
    interface Factory extends AndroidInjector.Factory<SetScheduleFragment> {
    }
}
