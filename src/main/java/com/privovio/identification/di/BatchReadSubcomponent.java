/*
 * Dagger Android injector for ReadCardBatchFragment; Builder.create produces it, and inject
 * supplies the fragment's annotated dependencies.
 */
package com.privovio.identification.di;

import com.privovio.identification.ui.register.read.batch.ReadCardBatchFragment;

import dagger.android.AndroidInjector;

public interface BatchReadSubcomponent extends AndroidInjector<ReadCardBatchFragment> {

    interface Builder extends AndroidInjector.Factory<ReadCardBatchFragment> {
    }
}
