/*
 * Dagger factory for the list's data type integer. Each get call passes the fragment from the
 * provider to NfcCardListModule.getDataType. Nothing is cached, so every call reads the fragment's
 * arguments again.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcCardListModuleDataTypeFactory implements Factory<Integer> {
  private final NfcCardListModule module;

  private final Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider;

  public NfcCardListModuleDataTypeFactory(NfcCardListModule module,
      Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NfcCardListModuleDataTypeFactory create(NfcCardListModule module,
      Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider) {
    return new NfcCardListModuleDataTypeFactory(module, fragmentProvider);
  }

  public static int provideDataType(NfcCardListModule instance,
      NfcManageByCardSubByCardSubFragment fragment) {
    return instance.getDataType(fragment);
  }

  @Override
  public Integer get() {
    // The int is boxed here; a missing argument bundle or key yields 0.
    return provideDataType(module, fragmentProvider.get());
  }
}
