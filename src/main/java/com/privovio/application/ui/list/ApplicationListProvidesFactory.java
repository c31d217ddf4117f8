/*
 * Obtains the ApplicationListView by passing the activity from activityProvider to
 * ApplicationListModule.provideView on each get(). provideActivityHost wraps the result in
 * Preconditions.checkNotNull.
 */
package com.privovio.application.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationListProvidesFactory implements Factory<ApplicationListView> {
  private final ApplicationListModule module;

  private final Provider<ApplicationListActivity> activityProvider;

  public ApplicationListProvidesFactory(ApplicationListModule module,
      Provider<ApplicationListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ApplicationListView get() {
    return provideActivityHost(module, activityProvider.get());
  }

  public static ApplicationListProvidesFactory create(ApplicationListModule module,
      Provider<ApplicationListActivity> activityProvider) {
    return new ApplicationListProvidesFactory(module, activityProvider);
  }

  public static ApplicationListView provideActivityHost(ApplicationListModule instance,
      ApplicationListActivity activity) {
    // checkNotNull throws a NullPointerException with this message when provideView returns null,
    // so a null view stops injection here rather than reaching the presenter.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
