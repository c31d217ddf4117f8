/*
 * Declares the injector for UserSearchFragment, with a nested Builder extending
 * AndroidInjector.Factory for it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.selectuser.userlist.search.UserSearchFragment;

import dagger.android.AndroidInjector;

public interface UserSearchSubcomponent extends AndroidInjector<UserSearchFragment> {
    interface Builder extends AndroidInjector.Factory<UserSearchFragment> {
    }
}
