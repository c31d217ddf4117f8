/*
 * Supplies the String that AssignUsersModule.provideGroupId reads from the current fragment,
 * looked up again on each get.
 */
package com.privovio.policy.ui.assignment.users;

public final class UserTitleFactory implements dagger.internal.Factory<String> {
  private final AssignUsersModule fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserTitleFactory(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserTitleFactory create(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserTitleFactory(fragmentArgs, fragmentProvider);
  }

  public static String provideTitle(AssignUsersModule instance, AssignUsersFragment fragment) {
    // There is no null check, so a null group id passes straight to the caller.
    return instance.provideGroupId(fragment);
  }

  @Override
  public String get() {
    return provideTitle(fragmentArgs, fragmentProvider.get());
  }
}
