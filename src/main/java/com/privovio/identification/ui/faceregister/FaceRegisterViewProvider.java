/*
 * Dagger factory that supplies the FaceRegisterView by asking FaceRegisterIntentReader for it; the
 * reader hands back the activity itself.
 */
package com.privovio.identification.ui.faceregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceRegisterViewProvider implements Factory<FaceRegisterView> {
  private final FaceRegisterIntentReader module;

  private final Provider<FaceRegisterActivity> activityProvider;

  public FaceRegisterViewProvider(FaceRegisterIntentReader module,
      Provider<FaceRegisterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static FaceRegisterViewProvider create(FaceRegisterIntentReader module,
      Provider<FaceRegisterActivity> activityProvider) {
    return new FaceRegisterViewProvider(module, activityProvider);
  }

  public static FaceRegisterView provideView(FaceRegisterIntentReader instance,
      FaceRegisterActivity activity) {
    // Throws NullPointerException with this message if the reader returns null; it returns the
    // activity it is given.
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FaceRegisterView get() {
    // Resolves the activity on each get, then passes it through the null check.
    return provideView(module, activityProvider.get());
  }
}
