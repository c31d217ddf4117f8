/*
 * Declares the Dagger Android injector for AddFilterActivity, plus the nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.addfilter.AddFilterActivity;
import dagger.android.AndroidInjector;

public interface AddFilterActivitySubcomponent extends AndroidInjector<AddFilterActivity> {
    public interface Factory extends AndroidInjector.Factory<AddFilterActivity> {

    }
}
