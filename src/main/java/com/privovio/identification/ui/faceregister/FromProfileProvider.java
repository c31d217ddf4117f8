/*
 * Dagger factory that supplies whether face registration was opened from the profile, read from
 * the EXTRA_FROM_PROFILE intent extra.
 */
package com.privovio.identification.ui.faceregister;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FromProfileProvider implements Factory<Boolean> {
  private final FaceRegisterIntentReader module;

  private final Provider<FaceRegisterActivity> activityProvider;

  public FromProfileProvider(FaceRegisterIntentReader module,
      Provider<FaceRegisterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static FromProfileProvider create(FaceRegisterIntentReader module,
      Provider<FaceRegisterActivity> activityProvider) {
    return new FromProfileProvider(module, activityProvider);
  }

  public static boolean provideFromProfile(FaceRegisterIntentReader instance,
      FaceRegisterActivity activity) {
    // Autoboxed here and unboxed on return; get() boxes it again to meet the Factory<Boolean>
    // contract.
    Boolean provided =instance.isFromProfile(activity);
    return provided;
  }

  @Override
  public Boolean get() {
    return provideFromProfile(module, activityProvider.get());
  }
}
