/*
 * Dagger factory that supplies the door type string for this screen. On each get() it fetches the
 * ChooseTypeActivity from its provider and asks the module's getDoorType for the value, rejecting
 * null.
 */
package com.ui.location.ui.door.settings.choosetype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseTypeStringFactory implements Factory<String> {
  private final ChooseTypeModule module;

  private final Provider<ChooseTypeActivity> activityProvider;

  public ChooseTypeStringFactory(ChooseTypeModule module,
      Provider<ChooseTypeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideString(module, activityProvider.get());
  }

  public static ChooseTypeStringFactory create(ChooseTypeModule module,
      Provider<ChooseTypeActivity> activityProvider) {
    return new ChooseTypeStringFactory(module, activityProvider);
  }

  public static String provideString(ChooseTypeModule instance, ChooseTypeActivity activity) {
    // Throws NullPointerException with this message when getDoorType returns null, instead of
    // passing null on to whatever consumes the string.
    return Preconditions.checkNotNull(instance.getDoorType(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
