/*
 * Supplies an int by calling NfcManageArgumentsModule.getDataType with the fragment that
 * fragmentProvider returns. get() boxes the result as an Integer and reads the fragment again on
 * each call.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcManageModule_ProvideIntFactory implements Factory<Integer> {
  private final NfcManageArgumentsModule module;

  private final Provider<NfcManageFragment> fragmentProvider;

  public NfcManageModule_ProvideIntFactory(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NfcManageModule_ProvideIntFactory create(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    return new NfcManageModule_ProvideIntFactory(module, fragmentProvider);
  }

  public static int provideInt(NfcManageArgumentsModule instance, NfcManageFragment fragment) {
    // No null check is needed here, because the primitive int return cannot be null; get()
    // autoboxes it.
    return instance.getDataType(fragment);
  }

  @Override
  public Integer get() {
    return provideInt(module, fragmentProvider.get());
  }
}
