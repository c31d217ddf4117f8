/*
 * Declares an AndroidInjector for UserMainFragment, with a nested Builder acting as its factory.
 */
package com.privovio.user.di;

import com.privovio.user.ui.UserMainFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent extends AndroidInjector<UserMainFragment> {
    interface Builder extends AndroidInjector.Factory<UserMainFragment> {
    }
}
