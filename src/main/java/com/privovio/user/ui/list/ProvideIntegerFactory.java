/*
 * Supplies an Integer for injection by passing the activity from the stored provider to
 * UserListModule.getUserCount on every get call.
 */
package com.privovio.user.ui.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideIntegerFactory implements Factory<Integer> {
  private final UserListModule module;

  private final Provider<UserListActivity> activityProvider;

  public ProvideIntegerFactory(UserListModule module,
      Provider<UserListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override public Integer get() {
    return provideInteger(module, activityProvider.get());
  }

  public static ProvideIntegerFactory create(UserListModule module,
      Provider<UserListActivity> activityProvider) {
    return new ProvideIntegerFactory(module, activityProvider);
  }

  /**
   * Returns a primitive int, which get boxes into an Integer; since an int cannot be null, no null
   * check is needed.
   */
  public static int provideInteger(UserListModule instance, UserListActivity activity) {
    return instance.getUserCount(activity);
  }
}
