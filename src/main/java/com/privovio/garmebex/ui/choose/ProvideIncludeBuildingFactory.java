/*
 * A Dagger factory for the include-building flag. Each get reads the activity and asks the module
 * for the flag without caching it, and the static helper rejects a null from the module.
 */
package com.privovio.garmebex.ui.choose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls GarmeBexChooseModule.provideIncludeBuilding with the activity being injected.
 */
public final class ProvideIncludeBuildingFactory implements Factory<Boolean> {
  private final GarmeBexChooseModule module;

  private final Provider<GarmeBexChooseActivity> activityProvider;

  public ProvideIncludeBuildingFactory(GarmeBexChooseModule module,
      Provider<GarmeBexChooseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideIncludeBuilding(module, activityProvider.get());
  }

  public static ProvideIncludeBuildingFactory create(GarmeBexChooseModule module,
      Provider<GarmeBexChooseActivity> activityProvider) {
    return new ProvideIncludeBuildingFactory(module, activityProvider);
  }

  public static Boolean provideIncludeBuilding(GarmeBexChooseModule instance,
      GarmeBexChooseActivity activity) {
    // getBooleanExtra falls back to true when the extra is absent, so the repository is then asked
    // with true; the result is boxed from a primitive, so it is never null.
    return Preconditions.checkNotNull(instance.provideIncludeBuilding(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
