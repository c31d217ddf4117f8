/*
 * AndroidInjector for UserListSearchActivity, paired with a Builder that extends
 * AndroidInjector.Factory for that activity.
 */
package com.privovio.user.di;

import com.privovio.user.ui.list.search.UserListSearchActivity;

import dagger.android.AndroidInjector;

public interface UserListSearchActivitySubcomponent extends AndroidInjector<UserListSearchActivity> {
    interface Builder extends AndroidInjector.Factory<UserListSearchActivity> {
    }
}
