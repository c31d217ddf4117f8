/*
 * Injector for NfcCardReadSingleFragment; the nested Builder creates one per fragment instance,
 * and inject then sets that fragment's annotated members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.register.read.factory.NfcCardReadSingleFragment;

import dagger.android.AndroidInjector;

public interface ReadRegisterSubcomponent extends AndroidInjector<NfcCardReadSingleFragment> {

    interface Builder extends AndroidInjector.Factory<NfcCardReadSingleFragment> {
    }
}
