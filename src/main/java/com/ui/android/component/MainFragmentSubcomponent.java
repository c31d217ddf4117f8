/*
 * Declares the Dagger-Android injector for UserMainFragment, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.main.UserMainFragment;

import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<UserMainFragment> {

    interface Builder extends AndroidInjector.Factory<UserMainFragment> {
    }
}
