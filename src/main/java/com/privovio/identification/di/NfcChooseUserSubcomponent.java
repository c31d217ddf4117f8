/*
 * Dagger Android injector for NfcChooseUserActivity; its Builder creates it, and inject assigns
 * the activity's annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.choose.NfcChooseUserActivity;

import dagger.android.AndroidInjector;

public interface NfcChooseUserSubcomponent extends AndroidInjector<NfcChooseUserActivity> {
    interface Builder extends AndroidInjector.Factory<NfcChooseUserActivity> {
    }
}
