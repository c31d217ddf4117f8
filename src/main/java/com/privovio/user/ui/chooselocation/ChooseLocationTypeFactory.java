/*
 * Supplies the screen type from ChooseLocationModule.provideType, fetching the activity from its
 * provider on every get().
 */
package com.privovio.user.ui.chooselocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLocationTypeFactory implements Factory<Integer> {
  private final ChooseLocationModule module;

  private final Provider<ChooseLocationActivity> activityProvider;

  public ChooseLocationTypeFactory(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int from provideType is autoboxed to Integer here; a missing extra or a missing intent
    // yields 0.
    return proxyProvideType(module, activityProvider.get());
  }

  public static ChooseLocationTypeFactory create(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    return new ChooseLocationTypeFactory(module, activityProvider);
  }

  /**
   * Returns the primitive, so callers outside the Factory interface avoid boxing.
   */
  public static int proxyProvideType(ChooseLocationModule instance,
      ChooseLocationActivity activity) {
    return instance.provideType(activity);
  }
}
