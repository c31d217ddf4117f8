/*
 * Supplies the DASetupOptions stored in the fragment's arguments, taking the fragment from its
 * provider on each get. The result goes through checkNotNull, so an arguments Bundle without an
 * "options" entry makes get throw a NullPointerException with the message shown instead of
 * returning null.
 */
package com.ui.access.ui.device.uah.setup;

import com.privovio.data.models.da.DASetupOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UAHSetupOptionsFactory implements Factory<DASetupOptions> {
  private final UAHSetupModule module;

  private final Provider<UAHSetupFragment> fragmentProvider;

  public UAHSetupOptionsFactory(UAHSetupModule module,
      Provider<UAHSetupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static UAHSetupOptionsFactory create(UAHSetupModule module,
      Provider<UAHSetupFragment> fragmentProvider) {
    return new UAHSetupOptionsFactory(module, fragmentProvider);
  }

  public static DASetupOptions proxyProvideSetupOptions(UAHSetupModule instance,
      UAHSetupFragment fragment) {
    return Preconditions.checkNotNull(instance.provideSetupOptions(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DASetupOptions get(){
    return proxyProvideSetupOptions(module, fragmentProvider.get());
  }
}
