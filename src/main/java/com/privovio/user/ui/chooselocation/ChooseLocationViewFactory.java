/*
 * Supplies the screen's view, which ChooseLocationModule.provideView returns as the activity
 * itself, fetching the activity from its provider on every get().
 */
package com.privovio.user.ui.chooselocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseLocationViewFactory implements Factory<ChooseLocationView> {
  private final ChooseLocationModule module;

  private final Provider<ChooseLocationActivity> activityProvider;

  public ChooseLocationViewFactory(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChooseLocationView get() {
    return proxyProvideView(module, activityProvider.get());
  }

  public static ChooseLocationViewFactory create(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    return new ChooseLocationViewFactory(module, activityProvider);
  }

  public static ChooseLocationView proxyProvideView(ChooseLocationModule instance,
      ChooseLocationActivity activity) {
    // checkNotNull throws with this message if provideView returns null; because provideView
    // returns the activity, that happens only when the activity provider gives null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
