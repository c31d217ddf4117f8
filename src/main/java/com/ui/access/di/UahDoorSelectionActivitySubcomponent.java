/*
 * Declares the Dagger Android injector for UAHDoorSelectionActivity and the nested factory that
 * creates that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.uah.door.UAHDoorSelectionActivity;

import dagger.android.AndroidInjector;

public interface UahDoorSelectionActivitySubcomponent extends AndroidInjector<UAHDoorSelectionActivity> {
    interface UahDoorSelectionActivitySubcomponentBuilder extends AndroidInjector.Factory<UAHDoorSelectionActivity> {

    }
}
