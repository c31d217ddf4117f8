/*
 * Supplies SearchUserArgs for injection by reading them from a SearchUserActivity. get() takes the
 * current activity from its provider and hands it, with the SearchUserArgsReader, to the static
 * provideController, which only calls parseArgs. Nothing is cached, so every get() parses the
 * activity again.
 */
package com.privovio.rolemanage.ui.searchrolemember;

public final class SearchUserControllerFactory implements dagger.internal.Factory<SearchUserArgs> {
  private final SearchUserArgsReader module;

  private final javax.inject.Provider<SearchUserActivity> activityProvider;

  public SearchUserControllerFactory(SearchUserArgsReader module,
      javax.inject.Provider<SearchUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SearchUserControllerFactory create(SearchUserArgsReader module,
      javax.inject.Provider<SearchUserActivity> activityProvider) {
    return new SearchUserControllerFactory(module, activityProvider);
  }

  public static SearchUserArgs provideController(SearchUserArgsReader instance,
      SearchUserActivity activity) {
    return instance.parseArgs(activity);
  }

  @Override
  public SearchUserArgs get() {
    return provideController(module, activityProvider.get());
  }
}
