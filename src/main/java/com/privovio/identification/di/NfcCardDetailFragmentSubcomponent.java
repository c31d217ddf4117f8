/*
 * Injector for NfcCardDetailFragment; its Builder creates one per fragment instance, and inject
 * then sets that fragment's annotated members.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailFragment;

import dagger.android.AndroidInjector;

public interface NfcCardDetailFragmentSubcomponent extends AndroidInjector<NfcCardDetailFragment> {

    interface Builder extends AndroidInjector.Factory<NfcCardDetailFragment> {
    }
}
