/*
 * Dagger factory that supplies the history flag by reading the fragment's "KEY_HISTORY" argument
 * through NfcManageArgumentsModule.isHistory.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcManageHistoryFactory implements Factory<Boolean> {
  private final NfcManageArgumentsModule module;

  private final Provider<NfcManageFragment> fragmentProvider;

  public NfcManageHistoryFactory(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // Each get() pulls the fragment from the provider and boxes the result; a fragment with no
    // arguments yields false.
    return proxyProvideHistory(module, fragmentProvider.get());
  }

  public static NfcManageHistoryFactory create(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    return new NfcManageHistoryFactory(module, fragmentProvider);
  }

  /**
   * Static route for callers that already hold both the module and the fragment.
   */
  public static boolean proxyProvideHistory(NfcManageArgumentsModule instance,
      NfcManageFragment fragment) {
    return instance.isHistory(fragment);
  }
}
