/*
 * Injector for NfcManageActivity; the nested Builder creates it, and inject then assigns the
 * activity's annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.NfcManageActivity;

import dagger.android.AndroidInjector;

public interface NfcManageSubcomponent extends AndroidInjector<NfcManageActivity> {
    interface Builder extends AndroidInjector.Factory<NfcManageActivity> {

    }
}
