/*
 * Injector for SelectDevicesFragment; its Builder returns one for a fragment, and inject fills
 * that fragment's annotated fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.register.device.SelectDevicesFragment;

import dagger.android.AndroidInjector;

public interface RegisterDeviceSubcomponent extends AndroidInjector<SelectDevicesFragment> {

    interface Builder extends AndroidInjector.Factory<SelectDevicesFragment> {
    }
}
