/*
 * Injector for NfcCardActivity; the nested Builder returns it, and inject populates the activity's
 * annotated fields with their dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardActivity;

import dagger.android.AndroidInjector;

public interface NfcCardSubcomponent extends AndroidInjector<NfcCardActivity> {
    interface Builder extends AndroidInjector.Factory<NfcCardActivity> {
    }
}
