/*
 * Dagger Android injector for NfcCardDetailActivity; Builder.create produces it for an activity,
 * and inject then supplies that activity's dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailActivity;

import dagger.android.AndroidInjector;

public interface NfcCardDetailSubcomponent extends AndroidInjector<NfcCardDetailActivity> {
    interface Builder extends AndroidInjector.Factory<NfcCardDetailActivity> {
    }
}
