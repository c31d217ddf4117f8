/*
 * Dagger Android injector for PpskInfoFragment; its nested Builder creates one per instance.
 */
package com.privovio.network.di;

import com.privovio.network.ui.wifi.iot.ppsk.PpskInfoFragment;

import dagger.android.AndroidInjector;

public interface PpskInfoSubcomponent extends AndroidInjector<PpskInfoFragment> {

    interface Builder extends AndroidInjector.Factory<PpskInfoFragment>{
    }
}
