/*
 * Injector for NfcManageByUserFragment; its Builder returns one for a fragment, and inject fills
 * that fragment's annotated members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.NfcManageByUserFragment;

import dagger.android.AndroidInjector;

public interface NfcManageByUserSubcomponent extends AndroidInjector<NfcManageByUserFragment> {

    interface Builder extends AndroidInjector.Factory<NfcManageByUserFragment> {

    }
}
