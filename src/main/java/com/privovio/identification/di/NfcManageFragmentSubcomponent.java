/*
 * Dagger Android injector for NfcManageFragment; Builder.create yields it, and inject supplies the
 * fragment's annotated fields with dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.NfcManageFragment;

import dagger.android.AndroidInjector;

public interface NfcManageFragmentSubcomponent extends AndroidInjector<NfcManageFragment> {

    interface Builder extends AndroidInjector.Factory<NfcManageFragment> {

    }
}
