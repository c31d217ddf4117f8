/*
 * Declares the Dagger Android injector for UAHPortInfoActivity and the nested factory that creates
 * that injector for each activity instance.
 */
package com.ui.access.di;

import com.ui.access.ui.device.uah.portinfo.UAHPortInfoActivity;

import dagger.android.AndroidInjector;

public interface UahPortInfoActivitySubcomponent extends AndroidInjector<UAHPortInfoActivity> {
    interface UahPortInfoActivitySubcomponentBuilder extends AndroidInjector.Factory<UAHPortInfoActivity> {

    }
}
