/*
 * Injector for UserListFragment, with a nested Builder extending AndroidInjector.Factory for the
 * same fragment.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.userlist.UserListFragment;

import dagger.android.AndroidInjector;

public interface SelectUserListSubcomponent extends AndroidInjector<UserListFragment> {
    interface Builder extends AndroidInjector.Factory<UserListFragment> {
    }
}
