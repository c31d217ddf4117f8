/*
 * Dagger factory that supplies the card-choose flag by reading the fragment's
 * "is_Card_Choose_User" argument through NfcManageArgumentsModule.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcManageCardChooseFactory implements Factory<Boolean> {
  private final NfcManageArgumentsModule module;

  private final Provider<NfcManageFragment> fragmentProvider;

  public NfcManageCardChooseFactory(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of the static route is boxed to Boolean; a missing Bundle or key gives
    // false.
    return proxyProvideCardChoose(module, fragmentProvider.get());
  }

  public static NfcManageCardChooseFactory create(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    return new NfcManageCardChooseFactory(module, fragmentProvider);
  }

  /**
   * Static entry point that can be used without a factory instance.
   */
  public static boolean proxyProvideCardChoose(NfcManageArgumentsModule instance,
      NfcManageFragment fragment) {
    return instance.isCardChooseUser(fragment);
  }
}
