/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * SelectScheduleActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.create.schedule.select.SelectScheduleActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SelectScheduleActivity}.
 */
public interface SelectScheduleSubcomponent extends AndroidInjector<SelectScheduleActivity> {
    /**
     * create takes that activity and returns an injector for it.
     */
    interface Factory extends AndroidInjector.Factory<SelectScheduleActivity> {
    }

}
