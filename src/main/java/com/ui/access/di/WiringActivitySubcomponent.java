/*
 * Declares the Dagger Android injector for WiringActivity and the nested factory that creates it
 * for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.uah.wiring.WiringActivity;

import dagger.android.AndroidInjector;

public interface WiringActivitySubcomponent extends AndroidInjector<WiringActivity> {
    interface WiringActivitySubcomponentBuilder extends AndroidInjector.Factory<WiringActivity> {

    }
}
