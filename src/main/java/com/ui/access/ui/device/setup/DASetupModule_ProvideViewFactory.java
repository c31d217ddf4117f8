/*
 * Dagger factory that supplies the setup fragment as its DASetupView, asking the provider for the
 * fragment on each get().
 */
package com.ui.access.ui.device.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DASetupModule_ProvideViewFactory implements Factory<DASetupView> {
  private final DASetupModule module;

  private final Provider<DASetupFragment> fragmentProvider;

  public DASetupModule_ProvideViewFactory(DASetupModule module,
      Provider<DASetupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DASetupView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static DASetupModule_ProvideViewFactory create(DASetupModule module,
      Provider<DASetupFragment> fragmentProvider) {
    return new DASetupModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static DASetupView provideView(DASetupModule instance, DASetupFragment fragment) {
    // The module call's return value is discarded and the fragment argument itself is returned. A
    // null fragment throws NullPointerException with this message.
    instance.provideView(fragment);
    return Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
  }
}
