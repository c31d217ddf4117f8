/*
 * Supplies a non-null String to the injection graph by calling NfcManageArgumentsModule.getToken
 * with the fragment that fragmentProvider returns. The static provideSecondString does the work
 * for direct calls. get() fetches the fragment anew each time, so the result follows whichever
 * fragment the provider currently returns.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcManageModule_ProvideSecondStringFactory implements Factory<String> {
  private final NfcManageArgumentsModule module;

  private final Provider<NfcManageFragment> fragmentProvider;

  public NfcManageModule_ProvideSecondStringFactory(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NfcManageModule_ProvideSecondStringFactory create(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    return new NfcManageModule_ProvideSecondStringFactory(module, fragmentProvider);
  }

  public static String provideSecondString(NfcManageArgumentsModule instance,
      NfcManageFragment fragment) {
    // A null from getToken makes checkNotNull throw a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.getToken(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideSecondString(module, fragmentProvider.get());
  }
}
