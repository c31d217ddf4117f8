/*
 * Injector for NfcActivity; Builder.create returns it, and inject sets the activity's annotated
 * fields with their dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfc.NfcActivity;

import dagger.android.AndroidInjector;

public interface NfcSubcomponent extends AndroidInjector<NfcActivity> {
    interface Builder extends AndroidInjector.Factory<NfcActivity> {

    }
}
