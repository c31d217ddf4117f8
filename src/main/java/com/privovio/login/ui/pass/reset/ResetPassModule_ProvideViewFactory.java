/*
 * A Dagger Factory that, on each get(), passes the activity from its provider through
 * ResetPassModule.provideView, which returns that same activity as a ResetPassView.
 * ResetPassPresenterFactory takes its view from a provider of this type.
 */
package com.privovio.login.ui.pass.reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the activity itself as its ResetPassView.
 */
public final class ResetPassModule_ProvideViewFactory implements Factory<ResetPassView> {
  private final ResetPassModule module;

  private final Provider<ResetPassActivity> activityProvider;

  public ResetPassModule_ProvideViewFactory(ResetPassModule module,
      Provider<ResetPassActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ResetPassView get() {
    return provideView(module, activityProvider.get());
  }

  public static ResetPassModule_ProvideViewFactory create(ResetPassModule module,
      Provider<ResetPassActivity> activityProvider) {
    return new ResetPassModule_ProvideViewFactory(module, activityProvider);
  }

  public static ResetPassView provideView(ResetPassModule instance, ResetPassActivity activity) {
    // A null result throws NullPointerException with this message, because the binding is not
    // @Nullable. It can occur only if the activity provider gave null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
