/*
 * Declares the Dagger Android injector for AddFilterConditionFragment, along with the nested
 * factory type that creates one for each fragment instance.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.ui.addfilter.AddFilterConditionFragment;
import dagger.android.AndroidInjector;

public interface AddFilterConditionFragmentSubcomponent extends AndroidInjector<AddFilterConditionFragment> {
    public interface Factory extends AndroidInjector.Factory<AddFilterConditionFragment> {
    }
}
