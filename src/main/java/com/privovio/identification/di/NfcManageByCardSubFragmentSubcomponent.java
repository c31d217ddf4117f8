/*
 * Injector for NfcManageByCardSubByCardSubFragment; Builder.create produces one for a fragment
 * instance, and inject then fills that fragment's annotated fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardSubByCardSubFragment;

import dagger.android.AndroidInjector;

public interface NfcManageByCardSubFragmentSubcomponent extends AndroidInjector<NfcManageByCardSubByCardSubFragment> {

    interface Builder extends AndroidInjector.Factory<NfcManageByCardSubByCardSubFragment> {
    }
}
