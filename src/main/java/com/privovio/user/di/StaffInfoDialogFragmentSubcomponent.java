/*
 * Declares an AndroidInjector for PinCodeSetFragment, whose nested Builder extends
 * AndroidInjector.Factory for that fragment.
 */
package com.privovio.user.di;

import com.privovio.user.ui.detail.dialog.PinCodeSetFragment;

import dagger.android.AndroidInjector;

public interface StaffInfoDialogFragmentSubcomponent extends AndroidInjector<PinCodeSetFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeSetFragment> {
    }
}
