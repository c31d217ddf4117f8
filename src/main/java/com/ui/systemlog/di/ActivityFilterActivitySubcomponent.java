/*
 * Declares the Dagger Android injector for ActivityFilterActivity, with a nested factory type that
 * creates that injector for a given instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.filter.activity.ActivityFilterActivity;
import dagger.android.AndroidInjector;

public interface ActivityFilterActivitySubcomponent extends AndroidInjector<ActivityFilterActivity> {
    public interface Factory extends AndroidInjector.Factory<ActivityFilterActivity> {
    }
}
