/*
 * Dagger Android injector for NfcManageByCardFragment; the Builder creates it per fragment, and
 * inject then sets the fragment's annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardFragment;

import dagger.android.AndroidInjector;

public interface NfcManageByCardSubcomponent extends AndroidInjector<NfcManageByCardFragment> {

    interface Builder extends AndroidInjector.Factory<NfcManageByCardFragment> {

    }
}
