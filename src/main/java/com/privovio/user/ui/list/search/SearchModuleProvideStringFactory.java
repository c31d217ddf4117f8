/*
 * Supplies the user-status String for the search screen by passing the provider's activity to
 * ActivityArguments.getUserStatus on every get.
 */
package com.privovio.user.ui.list.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModuleProvideStringFactory implements Factory<String> {
  private final ActivityArguments arguments;

  private final Provider<UserListSearchActivity> activityProvider;

  public SearchModuleProvideStringFactory(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    this.arguments = arguments;
    this.activityProvider = activityProvider;
  }

  public static SearchModuleProvideStringFactory create(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    return new SearchModuleProvideStringFactory(arguments, activityProvider);
  }

  /**
   * The status is returned exactly as ActivityArguments gives it, with no null check, so a null
   * status reaches whatever injects it.
   */
  public static String provideUserStatus(ActivityArguments instance, UserListSearchActivity activity) {
    return instance.getUserStatus(activity);
  }

  @Override
  public String get() {
    return provideUserStatus(arguments, activityProvider.get());
  }
}
