/*
 * Supplies the edit-mode flag for the search screen by handing the current UserListSearchActivity
 * to ActivityArguments.isEditMode on each get.
 */
package com.privovio.user.ui.list.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModuleProvideBooleanFactory implements Factory<Boolean> {
  private final ActivityArguments arguments;

  private final Provider<UserListSearchActivity> activityProvider;

  public SearchModuleProvideBooleanFactory(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    this.arguments = arguments;
    this.activityProvider = activityProvider;
  }

  public static SearchModuleProvideBooleanFactory create(ActivityArguments arguments,
      Provider<UserListSearchActivity> activityProvider) {
    return new SearchModuleProvideBooleanFactory(arguments, activityProvider);
  }

  /**
   * Returns a primitive, which get boxes into a Boolean. The activity is fetched from the provider
   * on every call, and nothing is cached here.
   */
  public static boolean provideEditMode(ActivityArguments instance, UserListSearchActivity activity) {
    return instance.isEditMode(activity);
  }

  @Override
  public Boolean get() {
    return provideEditMode(arguments, activityProvider.get());
  }
}
