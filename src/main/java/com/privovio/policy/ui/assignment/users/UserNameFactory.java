package com.privovio.policy.ui.assignment.users;

public final class UserNameFactory implements dagger.internal.Factory<String> {
  private final FragmentArgs fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserNameFactory(FragmentArgs fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserNameFactory create(FragmentArgs fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserNameFactory(fragmentArgs, fragmentProvider);
  }

  /**
   * Despite the factory name, the value returned is the permission id taken from the fragment.
   */
  public static String provideName(FragmentArgs instance, AssignUsersFragment fragment) {
    return instance.getPermissionId(fragment);
  }

  @Override
  public String get() {
    return provideName(fragmentArgs, fragmentProvider.get());
  }
}
