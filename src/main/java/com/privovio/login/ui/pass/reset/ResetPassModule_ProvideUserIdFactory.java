/*
 * A Dagger Factory for the reset link's user id. get() hands the activity from its provider to
 * ResetPassModule.provideUserId, which reads the EXTRA_USER_ID extra. No null check is made;
 * ResetPassPresenter keeps the value in userId and sends an empty string when it is null.
 */
package com.privovio.login.ui.pass.reset;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads the value from the activity on each get(); null when the extra is missing.
 */
public final class ResetPassModule_ProvideUserIdFactory implements Factory<String> {
  private final ResetPassModule module;

  private final Provider<ResetPassActivity> activityProvider;

  public ResetPassModule_ProvideUserIdFactory(ResetPassModule module,
      Provider<ResetPassActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideUserId(module, activityProvider.get());
  }

  public static ResetPassModule_ProvideUserIdFactory create(ResetPassModule module,
      Provider<ResetPassActivity> activityProvider) {
    return new ResetPassModule_ProvideUserIdFactory(module, activityProvider);
  }

  public static String provideUserId(ResetPassModule instance, ResetPassActivity activity) {
    return instance.provideUserId(activity);
  }
}
