/*
 * Supplies the UahSetupView for the setup screen, which UAHSetupModule takes to be the fragment
 * itself. get and proxyProvideView do the same work, one with the fragment from the provider and
 * one with a fragment passed in, and both reject a null result with a NullPointerException.
 */
package com.ui.access.ui.device.uah.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UAHSetupViewFactory implements Factory<UahSetupView> {
  private final UAHSetupModule module;

  private final Provider<UAHSetupFragment> fragmentProvider;

  public UAHSetupViewFactory(UAHSetupModule module, Provider<UAHSetupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static UAHSetupViewFactory create(UAHSetupModule module,
      Provider<UAHSetupFragment> fragmentProvider) {
    return new UAHSetupViewFactory(module, fragmentProvider);
  }

  @Override
  public UahSetupView get(){
    return Preconditions.checkNotNull(module.provideView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UahSetupView proxyProvideView(UAHSetupModule instance, UAHSetupFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
