/*
 * Supplies the UserListSearchView for the search screen, backed by the activity itself.
 */
package com.privovio.user.ui.list.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModuleProvideViewFactory implements Factory<UserListSearchView> {
  private final ActivityArguments arguments;

  private final Provider<UserListSearchActivity> activityProvider;

  public SearchModuleProvideViewFactory(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    this.arguments = arguments;
    this.activityProvider = activityProvider;
  }

  public static SearchModuleProvideViewFactory create(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    return new SearchModuleProvideViewFactory(arguments, activityProvider);
  }

  /**
   * ActivityArguments.getPresenterView is called with the activity, but the value returned is the
   * activity after a null check and a cast. A null activity throws NullPointerException with the
   * given message, and an activity that is not a UserListSearchView throws ClassCastException.
   */
  public static UserListSearchView provideSearchView(ActivityArguments instance,
      UserListSearchActivity activity) {
    instance.getPresenterView(activity);
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (UserListSearchView) activity;
  }

  @Override
  public UserListSearchView get() {
    return provideSearchView(arguments, activityProvider.get());
  }
}
