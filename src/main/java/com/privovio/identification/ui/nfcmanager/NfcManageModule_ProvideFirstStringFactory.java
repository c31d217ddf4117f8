/*
 * Supplies a non-null String to the injection graph by calling NfcManageArgumentsModule.getNote
 * with the fragment that fragmentProvider returns. The static provideFirstString does the work, so
 * generated code can call it directly. get() is the Provider path, and it reads a fresh fragment
 * from fragmentProvider on every call.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcManageModule_ProvideFirstStringFactory implements Factory<String> {
  private final NfcManageArgumentsModule module;

  private final Provider<NfcManageFragment> fragmentProvider;

  public NfcManageModule_ProvideFirstStringFactory(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NfcManageModule_ProvideFirstStringFactory create(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    return new NfcManageModule_ProvideFirstStringFactory(module, fragmentProvider);
  }

  public static String provideFirstString(NfcManageArgumentsModule instance,
      NfcManageFragment fragment) {
    // checkNotNull throws a NullPointerException with this message when getNote returns null, so a
    // consumer never receives null.
    return Preconditions.checkNotNull(instance.getNote(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideFirstString(module, fragmentProvider.get());
  }
}
