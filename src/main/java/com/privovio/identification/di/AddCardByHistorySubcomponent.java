/*
 * Dagger Android injector for AddCardByHistoryActivity; the nested Builder's create(instance)
 * yields it, and inject fills the activity's fields.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.nfc.AddCardByHistoryActivity;

import dagger.android.AndroidInjector;

public interface AddCardByHistorySubcomponent extends AndroidInjector<AddCardByHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<AddCardByHistoryActivity> {
    }
}
