/*
 * Declares the injector for UserListActivity, with a nested Builder extending
 * AndroidInjector.Factory for it.
 */
package com.privovio.user.di;

import com.privovio.user.ui.list.UserListActivity;

import dagger.android.AndroidInjector;

public interface UserListActivitySubcomponent extends AndroidInjector<UserListActivity> {
    interface Builder extends AndroidInjector.Factory<UserListActivity> {
    }
}
