/*
 * Dagger Android subcomponent whose inject method fills the injected members of a
 * ScheduleDetailActivity.
 */
package com.privovio.policy.di;

import com.privovio.policy.ui.schedule.detail.ScheduleDetailActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link ScheduleDetailActivity}.
 */
public interface ScheduleDetailSubcomponent extends AndroidInjector<ScheduleDetailActivity> {
    /**
     * create returns an injector for the given activity.
     */
    interface Factory extends AndroidInjector.Factory<ScheduleDetailActivity> {
    }
}
