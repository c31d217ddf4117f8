/*
 * Declares the Dagger Android injector for UAHSetupFragment and the nested factory that creates
 * that injector for each fragment instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.uah.setup.UAHSetupFragment;

import dagger.android.AndroidInjector;

public interface UahSetupFragmentSubcomponent extends AndroidInjector<UAHSetupFragment> {
    interface UahSetupFragmentSubcomponentBuilder extends AndroidInjector.Factory<UAHSetupFragment> {

    }
}
