/*
 * Dagger factory that yields NfcManageByUserView by passing the fragment from its provider to
 * NfcManageByUserModule.provideByUserView, and rejects a null result.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcManageByUserModule_ProvideViewFactory implements Factory<NfcManageByUserView> {
  private final NfcManageByUserModule module;

  private final Provider<NfcManageByUserFragment> fragmentProvider;

  public NfcManageByUserModule_ProvideViewFactory(NfcManageByUserModule module,
      Provider<NfcManageByUserFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NfcManageByUserView get() {
    // The fragment is fetched from the provider on each get(), and checkNotNull throws with the
    // given message if the module returns null.
    return Preconditions.checkNotNull(module.provideByUserView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NfcManageByUserModule_ProvideViewFactory create(NfcManageByUserModule module,
      Provider<NfcManageByUserFragment> fragmentProvider) {
    return new NfcManageByUserModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Static route for callers that already hold a module and a fragment, with the same null check
   * as get().
   */
  public static NfcManageByUserView proxyProvideByUserView(NfcManageByUserModule instance,
      NfcManageByUserFragment fragment) {
    return Preconditions.checkNotNull(instance.provideByUserView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
