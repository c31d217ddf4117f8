/*
 * Supplies an Integer produced by AssignUsersModule.provideMode for the current fragment, read
 * again on each get.
 */
package com.privovio.policy.ui.assignment.users;

public final class UserCountFactory implements dagger.internal.Factory<Integer> {
  private final AssignUsersModule fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserCountFactory(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserCountFactory create(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserCountFactory(fragmentArgs, fragmentProvider);
  }

  public static int provideCount(AssignUsersModule instance, AssignUsersFragment fragment) {
    // The int from provideMode is returned unchanged; get boxes it into an Integer.
    return instance.provideMode(fragment);
  }

  @Override
  public Integer get() {
    return provideCount(fragmentArgs, fragmentProvider.get());
  }
}
