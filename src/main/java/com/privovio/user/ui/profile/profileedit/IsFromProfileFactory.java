/*
 * Supplies the flag saying whether the edit screen was opened from the profile. On each get it
 * takes the activity from its provider and asks ProfileEditModule.isFromProfile.
 */
package com.privovio.user.ui.profile.profileedit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IsFromProfileFactory implements Factory<Boolean> {
  private final ProfileEditModule module;

  private final Provider<ProfileEditActivity> activityProvider;

  public IsFromProfileFactory(ProfileEditModule module,
      Provider<ProfileEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached here. Each call reads the activity's current intent through the module, so
    // the result follows whatever activity the provider returns at that moment.
    return provideIsFromProfile(module, activityProvider.get());
  }

  public static IsFromProfileFactory create(ProfileEditModule module,
      Provider<ProfileEditActivity> activityProvider) {
    return new IsFromProfileFactory(module, activityProvider);
  }

  public static boolean provideIsFromProfile(ProfileEditModule instance,
      ProfileEditActivity activity) {
    return instance.isFromProfile(activity);
  }
}
