/*
 * Declares the Dagger Android injector for AddFilterFragment, plus the nested factory that creates
 * it per instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.addfilter.AddFilterFragment;
import dagger.android.AndroidInjector;

public interface AddFilterFragmentSubcomponent extends AndroidInjector<AddFilterFragment>{
    public interface Factory extends AndroidInjector.Factory<AddFilterFragment>{

    }
}
