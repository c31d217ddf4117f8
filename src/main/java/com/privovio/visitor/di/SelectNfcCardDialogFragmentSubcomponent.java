/*
 * Declares a Dagger Android injector for SelectNfcCardDialogFragment, with a nested Builder
 * factory through which it is created.
 */
package com.privovio.visitor.di;

import com.privovio.visitor.ui.dialog.SelectNfcCardDialogFragment;

import dagger.android.AndroidInjector;

public interface SelectNfcCardDialogFragmentSubcomponent extends AndroidInjector<SelectNfcCardDialogFragment> {
    interface Builder extends AndroidInjector.Factory<SelectNfcCardDialogFragment> {}
}
