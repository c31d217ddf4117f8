/*
 * Declares an AndroidInjector for AddUserFragment whose nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.add.AddUserFragment;

import dagger.android.AndroidInjector;

public interface AddStaffFragmentSubcomponent extends AndroidInjector<AddUserFragment> {
    interface Builder extends AndroidInjector.Factory<AddUserFragment> {
    }
}
