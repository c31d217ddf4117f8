/*
 * Dagger factory that supplies the face id string by asking FaceRegisterIntentReader to read it
 * from the activity's launch intent.
 */
package com.privovio.identification.ui.faceregister;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceIdProvider implements Factory<String> {
  private final FaceRegisterIntentReader module;

  private final Provider<FaceRegisterActivity> activityProvider;

  public FaceIdProvider(FaceRegisterIntentReader module,
      Provider<FaceRegisterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static FaceIdProvider create(FaceRegisterIntentReader module,
      Provider<FaceRegisterActivity> activityProvider) {
    return new FaceIdProvider(module, activityProvider);
  }

  public static String provideFaceId(FaceRegisterIntentReader instance,
      FaceRegisterActivity activity) {
    // Gives the EXTRA_FACE_ID extra, which is null when the intent lacks it, and an empty string
    // only when the activity has no intent.
    return instance.getFaceId(activity);
  }

  @Override
  public String get() {
    // The activity is resolved on every get, so the value reflects its current intent.
    return provideFaceId(module, activityProvider.get());
  }
}
