/*
 * Declares the Dagger Android injector for UAHLocationActivity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.uah.location.UAHLocationActivity;

import dagger.android.AndroidInjector;

public interface UahLocationActivitySubcomponent extends AndroidInjector<UAHLocationActivity> {
    interface UahLocationActivitySubcomponentBuilder extends AndroidInjector.Factory<UAHLocationActivity> {

    }
}
