/*
 * Supplies the String that AssignUsersModule.providePermissionId reads from the current fragment,
 * looked up again on each get.
 */
package com.privovio.policy.ui.assignment.users;

public final class UserNameFactory implements dagger.internal.Factory<String> {
  private final AssignUsersModule fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserNameFactory(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserNameFactory create(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserNameFactory(fragmentArgs, fragmentProvider);
  }

  public static String provideName(AssignUsersModule instance, AssignUsersFragment fragment) {
    // There is no null check, so a null id reaches the caller. UserTitleFactory has the same shape
    // but uses provideGroupId, so only the wiring tells the two Strings apart.
    return instance.providePermissionId(fragment);
  }

  @Override
  public String get() {
    return provideName(fragmentArgs, fragmentProvider.get());
  }
}
