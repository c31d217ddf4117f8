/*
 * Dagger Android injector for AssignedActivity, with a nested Builder serving as its injector
 * factory.
 */
package com.privovio.application.di;

import com.privovio.application.ui.assigned.AssignedActivity;
import dagger.android.AndroidInjector;

public interface AssignedActivitySubcomponent extends AndroidInjector<AssignedActivity> {
    public interface Builder extends AndroidInjector.Factory<AssignedActivity> {
    }
}
