/*
 * Declares the Dagger Android injector for DASetupActivity and the nested factory that creates it
 * for each instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.setup.DASetupActivity;

import dagger.android.AndroidInjector;

public interface DaSetupActivitySubcomponent extends AndroidInjector<DASetupActivity> {
    interface DaSetupActivitySubcomponentBuilder extends AndroidInjector.Factory<DASetupActivity> {

    }
}
