/*
 * Supplies the user-status String for the user list. On each get it asks the activity provider for
 * the activity and passes it to UserListModule.getUserStatus. The module is held for the factory's
 * lifetime, while the activity is fetched anew on every call.
 */
package com.privovio.user.ui.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListProvideStringFactory implements Factory<String> {
  private final UserListModule module;

  private final Provider<UserListActivity> activityProvider;

  public UserListProvideStringFactory(UserListModule module,
      Provider<UserListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static UserListProvideStringFactory create(UserListModule module,
      Provider<UserListActivity> activityProvider) {
    return new UserListProvideStringFactory(module, activityProvider);
  }

  public static String provideUserStatus(UserListModule instance, UserListActivity activity) {
    return instance.getUserStatus(activity);
  }

  @Override
  public String get() {
    return provideUserStatus(module, activityProvider.get());
  }
}
