/*
 * A Dagger Factory for the reset link's email. get() hands the activity from its provider to
 * ResetPassModule.provideEmail, which reads the EXTRA_EMAIL extra. No null check is made, so the
 * email fields of ResetPassPresenter and ResetPassActivity can end up null.
 */
package com.privovio.login.ui.pass.reset;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads the value from the activity on each get(); null when the extra is missing.
 */
public final class ResetPassModule_ProvideEmailFactory implements Factory<String> {
  private final ResetPassModule module;

  private final Provider<ResetPassActivity> activityProvider;

  public ResetPassModule_ProvideEmailFactory(ResetPassModule module,
      Provider<ResetPassActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideEmail(module, activityProvider.get());
  }

  public static ResetPassModule_ProvideEmailFactory create(ResetPassModule module,
      Provider<ResetPassActivity> activityProvider) {
    return new ResetPassModule_ProvideEmailFactory(module, activityProvider);
  }

  public static String provideEmail(ResetPassModule instance, ResetPassActivity activity) {
    return instance.provideEmail(activity);
  }
}
