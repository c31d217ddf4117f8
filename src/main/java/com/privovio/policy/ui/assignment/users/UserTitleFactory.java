package com.privovio.policy.ui.assignment.users;

public final class UserTitleFactory implements dagger.internal.Factory<String> {
  private final FragmentArgs fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserTitleFactory(FragmentArgs fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserTitleFactory create(FragmentArgs fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserTitleFactory(fragmentArgs, fragmentProvider);
  }

  /**
   * Despite the factory name, the value returned is the group id taken from the fragment.
   */
  public static String provideTitle(FragmentArgs instance, AssignUsersFragment fragment) {
    return instance.getGroupId(fragment);
  }

  @Override
  public String get() {
    return provideTitle(fragmentArgs, fragmentProvider.get());
  }
}
