/*
 * Declares an AndroidInjector targeting ChooseLocationDialogFragment, paired with a Builder that
 * extends AndroidInjector.Factory for that type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.detail.dialog.ChooseLocationDialogFragment;

import dagger.android.AndroidInjector;

public interface ChooseLocationDialogFragmentSubcomponent extends AndroidInjector<ChooseLocationDialogFragment> {
    interface Builder extends AndroidInjector.Factory<ChooseLocationDialogFragment> {
    }
}
