/*
 * Supplies the selected location id by asking the activity provider for the activity on each get()
 * and passing it to ChooseLocationModule.provideSelectedLocationId.
 */
package com.privovio.user.ui.chooselocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLocationSelectedIdFactory implements Factory<String> {
  private final ChooseLocationModule module;

  private final Provider<ChooseLocationActivity> activityProvider;

  public ChooseLocationSelectedIdFactory(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return proxyProvideSelectedLocationId(module, activityProvider.get());
  }

  public static ChooseLocationSelectedIdFactory create(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    return new ChooseLocationSelectedIdFactory(module, activityProvider);
  }

  public static String proxyProvideSelectedLocationId(ChooseLocationModule instance,
      ChooseLocationActivity activity) {
    // No null check is applied, so a missing extra is returned as null rather than raising an
    // error.
    return instance.provideSelectedLocationId(activity);
  }
}
