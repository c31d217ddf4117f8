/*
 * Obtains the SearchUserView by passing the activity from activityProvider to
 * SearchUserModule.provideView on each get(). A null result is rejected in provideActivityHost.
 */
package com.privovio.application.ui.search.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchUserActivityFactory implements Factory<SearchUserView> {
  private final SearchUserModule module;

  private final Provider<SearchUserActivity> activityProvider;

  public SearchUserActivityFactory(SearchUserModule module,
      Provider<SearchUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchUserView get() {
    return provideActivityHost(module, activityProvider.get());
  }

  public static SearchUserActivityFactory create(SearchUserModule module,
      Provider<SearchUserActivity> activityProvider) {
    return new SearchUserActivityFactory(module, activityProvider);
  }

  public static SearchUserView provideActivityHost(SearchUserModule instance,
      SearchUserActivity activity) {
    // checkNotNull throws a NullPointerException with this message when provideView returns null,
    // so the failure surfaces at injection time.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
