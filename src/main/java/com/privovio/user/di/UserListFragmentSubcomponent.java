/*
 * Declares an AndroidInjector for SelectUserListFragment, whose nested Builder extends
 * AndroidInjector.Factory for that fragment type.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.userlist.SelectUserListFragment;

import dagger.android.AndroidInjector;

public interface UserListFragmentSubcomponent extends AndroidInjector<SelectUserListFragment> {
    interface Builder extends AndroidInjector.Factory<SelectUserListFragment> {
    }
}
