/*
 * Declares the injector for UserAssignFragment, with a Builder interface acting as its
 * AndroidInjector.Factory.
 */
package com.privovio.user.di;

import com.privovio.user.ui.detail.assign.UserAssignFragment;

import dagger.android.AndroidInjector;

public interface AssignFragmentSubcomponent extends AndroidInjector<UserAssignFragment> {
    interface Builder extends AndroidInjector.Factory<UserAssignFragment> {
    }
}
