/*
 * Supplies the profile type for the search screen by passing the provider's activity to
 * ActivityArguments.getProfileType each time get runs.
 */
package com.privovio.user.ui.list.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModuleProvideIntFactory implements Factory<Integer> {
  private final ActivityArguments arguments;

  private final Provider<UserListSearchActivity> activityProvider;

  public SearchModuleProvideIntFactory(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    this.arguments = arguments;
    this.activityProvider = activityProvider;
  }

  public static SearchModuleProvideIntFactory create(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    return new SearchModuleProvideIntFactory(arguments, activityProvider);
  }

  /**
   * The primitive int is boxed into an Integer by get. The provider is asked for the activity on
   * every call, so no value is cached.
   */
  public static int provideProfileType(ActivityArguments instance, UserListSearchActivity activity) {
    return instance.getProfileType(activity);
  }

  @Override
  public Integer get() {
    return provideProfileType(arguments, activityProvider.get());
  }
}
