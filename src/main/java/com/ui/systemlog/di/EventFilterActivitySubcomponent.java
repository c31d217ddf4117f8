/*
 * Declares the Dagger Android injector for EventFilterActivity, with a nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.filter.event.EventFilterActivity;
import dagger.android.AndroidInjector;

public interface EventFilterActivitySubcomponent extends AndroidInjector<EventFilterActivity> {
    public interface Factory extends AndroidInjector.Factory<EventFilterActivity> {
    }
}
