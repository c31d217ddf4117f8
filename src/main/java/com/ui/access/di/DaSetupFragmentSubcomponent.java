/*
 * Declares the Dagger Android injector for DASetupFragment and the nested factory that creates it
 * for each fragment instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.setup.DASetupFragment;

import dagger.android.AndroidInjector;

public interface DaSetupFragmentSubcomponent extends AndroidInjector<DASetupFragment> {
    interface DaSetupFragmentSubcomponentBuilder extends AndroidInjector.Factory<DASetupFragment> {

    }
}
