/*
 * Dagger Android injector for NfcSearchActivity; its Builder produces it, and inject populates the
 * activity's annotated members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.NfcSearchActivity;

import dagger.android.AndroidInjector;

public interface NfcSearchSubcomponent extends AndroidInjector<NfcSearchActivity> {
    interface Builder extends AndroidInjector.Factory<NfcSearchActivity> {

    }
}
