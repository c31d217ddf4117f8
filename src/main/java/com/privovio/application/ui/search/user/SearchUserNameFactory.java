/*
 * Yields a String by passing the activity to SearchUserModule.provideAppId on each get(). Unlike
 * the view factory, provideName has no null check, so a null from the module is returned
 * unchanged.
 */
package com.privovio.application.ui.search.user;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchUserNameFactory implements Factory<String> {
  private final SearchUserModule module;

  private final Provider<SearchUserActivity> activityProvider;

  public SearchUserNameFactory(SearchUserModule module,
      Provider<SearchUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideName(module, activityProvider.get());
  }

  public static SearchUserNameFactory create(SearchUserModule module,
      Provider<SearchUserActivity> activityProvider) {
    return new SearchUserNameFactory(module, activityProvider);
  }

  public static String provideName(SearchUserModule instance, SearchUserActivity activity) {
    return instance.provideAppId(activity);
  }
}
