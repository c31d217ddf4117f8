/*
 * Supplies the UserListView for the user list, backed by the activity returned from the provider.
 */
package com.privovio.user.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListProvideViewFactory implements Factory<UserListView> {
  private final UserListModule module;

  private final Provider<UserListActivity> activityProvider;

  public UserListProvideViewFactory(UserListModule module,
      Provider<UserListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static UserListProvideViewFactory create(UserListModule module,
      Provider<UserListActivity> activityProvider) {
    return new UserListProvideViewFactory(module, activityProvider);
  }

  /**
   * The module's provideView is called with the activity, but the value returned is the activity
   * itself after a null check and a cast. A null activity throws NullPointerException with the
   * given message, and an activity that is not a UserListView throws ClassCastException.
   */
  public static UserListView provideUserListView(UserListModule instance, UserListActivity activity) {
    instance.provideView(activity);
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (UserListView) activity;
  }

  @Override
  public UserListView get() {
    return provideUserListView(module, activityProvider.get());
  }
}
