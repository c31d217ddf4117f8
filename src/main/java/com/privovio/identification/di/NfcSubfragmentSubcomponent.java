/*
 * Calling inject on a dialog instance sets its annotated members. The nested Builder adds nothing
 * beyond the create method that AndroidInjector.Factory declares.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.result.NfcResultDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for NfcResultDialogFragment, created by its Factory.
 */
public interface NfcSubfragmentSubcomponent extends AndroidInjector<NfcResultDialogFragment> {

    interface Builder extends AndroidInjector.Factory<NfcResultDialogFragment> {

    }
}
