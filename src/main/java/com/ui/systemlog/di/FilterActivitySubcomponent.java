/*
 * Declares the Dagger Android injector for FilterActivity, plus the nested factory that creates it
 * per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.filter.FilterActivity;
import dagger.android.AndroidInjector;

public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {

    public interface Factory extends AndroidInjector.Factory<FilterActivity> {
    }


}
