/*
 * Injector for AddNfcSuccessActivity; its Builder creates one per activity instance, and inject
 * then sets that activity's injected members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfc.AddNfcSuccessActivity;

import dagger.android.AndroidInjector;

public interface AddNfcSuccessSubcomponent extends AndroidInjector<AddNfcSuccessActivity> {

    interface Builder extends AndroidInjector.Factory<AddNfcSuccessActivity> {

    }
}
