/*
 * AndroidInjector for ResetMfaDialogFragment, whose nested Builder is the AndroidInjector.Factory
 * that produces injectors for it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment;

import dagger.android.AndroidInjector;

public interface ResetMfaDialogFragmentSubcomponent extends AndroidInjector<ResetMfaDialogFragment> {
    interface Builder extends AndroidInjector.Factory<ResetMfaDialogFragment> {
    }
}
