/*
 * Supplies AssignUsersView: it calls AssignUsersModule.provideView on the fragment and then
 * returns the fragment itself, cast to AssignUsersView.
 */
package com.privovio.policy.ui.assignment.users;

public final class UserPresenterFactory implements dagger.internal.Factory<AssignUsersView> {
  private final AssignUsersModule fragmentArgs;

  private final javax.inject.Provider<AssignUsersFragment> fragmentProvider;

  public UserPresenterFactory(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    this.fragmentArgs = fragmentArgs;
    this.fragmentProvider = fragmentProvider;
  }

  public static UserPresenterFactory create(AssignUsersModule fragmentArgs,
      javax.inject.Provider<AssignUsersFragment> fragmentProvider) {
    return new UserPresenterFactory(fragmentArgs, fragmentProvider);
  }

  public static AssignUsersView providePresenter(AssignUsersModule instance,
      AssignUsersFragment fragment) {
    // Any value provideView returns is not used.
    instance.provideView(fragment);
    // A null fragment throws here with this message. A fragment that does not implement
    // AssignUsersView fails at the cast below with ClassCastException.
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    // The fragment itself is handed out as the view.
    return (AssignUsersView) fragment;
  }

  @Override
  public AssignUsersView get() {
    // Looks up the fragment again on every call.
    return providePresenter(fragmentArgs, fragmentProvider.get());
  }
}
