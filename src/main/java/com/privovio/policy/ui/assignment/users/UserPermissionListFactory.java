/*
 * Supplies the ArrayList of PermissionWorker that AssignUsersModule.provideUsers gets from the
 * current fragment, fetched again on every get.
 */
package com.privovio.policy.ui.assignment.users;

import com.privovio.data.models.permission.PermissionWorker;

import java.util.ArrayList;

public final class UserPermissionListFactory implements dagger.internal.Factory<ArrayList<PermissionWorker>> {
  private final AssignUsersModule fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserPermissionListFactory(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserPermissionListFactory create(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserPermissionListFactory(fragmentArgs, fragmentProvider);
  }

  public static ArrayList<PermissionWorker> providePermissionList(AssignUsersModule instance,
      AssignUsersFragment fragment) {
    // There is no null check: a null list reaches the caller unchanged.
    return instance.provideUsers(fragment);
  }

  @Override
  public ArrayList<PermissionWorker> get() {
    return providePermissionList(fragmentArgs, fragmentProvider.get());
  }
}
