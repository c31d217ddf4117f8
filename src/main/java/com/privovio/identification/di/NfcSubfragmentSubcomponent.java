package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.result.NfcResultFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for NfcResultFragment, created by its Factory.
 */
public interface NfcSubfragmentSubcomponent extends AndroidInjector<NfcResultFragment> {

    interface Builder extends AndroidInjector.Factory<NfcResultFragment> {

    }
}
