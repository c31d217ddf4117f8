/*
 * Dagger factory for DASetupOptions. Each get() asks the provider for the fragment and hands it to
 * DASetupModule.provideSetupOptions, which reads the "options" parcelable from the fragment's
 * arguments.
 */
package com.ui.access.ui.device.setup;

import com.privovio.data.models.da.DASetupOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DASetupModule_ProvideSetupOptionsFactory implements Factory<DASetupOptions> {
  private final DASetupModule module;

  private final Provider<DASetupFragment> fragmentProvider;

  public DASetupModule_ProvideSetupOptionsFactory(
      DASetupModule module,
      Provider<DASetupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DASetupOptions get() {
    return provideSetupOptions(module, fragmentProvider.get());
  }

  public static DASetupModule_ProvideSetupOptionsFactory create(DASetupModule module,
      Provider<DASetupFragment> fragmentProvider) {
    return new DASetupModule_ProvideSetupOptionsFactory(module, fragmentProvider);
  }

  public static DASetupOptions provideSetupOptions(DASetupModule instance,
      DASetupFragment fragment) {
    // A null result, such as arguments with no "options" entry, throws NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideSetupOptions(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
