/*
 * Dagger Android injector for CardTransferFragment; Builder.create produces it, and inject assigns
 * the fragment's annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.credentials.di.CardTransferFragment;

import dagger.android.AndroidInjector;

public interface RecordSubcomponent extends AndroidInjector<CardTransferFragment> {

    interface Builder extends AndroidInjector.Factory<CardTransferFragment> {

    }
}
