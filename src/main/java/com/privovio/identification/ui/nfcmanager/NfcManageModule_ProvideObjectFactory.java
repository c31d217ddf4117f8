/*
 * Binds the fragment itself as the NfcManageView. provideObject first calls provideView on the
 * module with the fragment, then returns that same fragment cast to NfcManageView. get() takes a
 * new fragment from fragmentProvider on each call.
 */
package com.privovio.identification.ui.nfcmanager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcManageModule_ProvideObjectFactory implements Factory<NfcManageView> {
  private final NfcManageArgumentsModule module;

  private final Provider<NfcManageFragment> fragmentProvider;

  public NfcManageModule_ProvideObjectFactory(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static NfcManageModule_ProvideObjectFactory create(NfcManageArgumentsModule module,
      Provider<NfcManageFragment> fragmentProvider) {
    return new NfcManageModule_ProvideObjectFactory(module, fragmentProvider);
  }

  public static NfcManageView provideObject(NfcManageArgumentsModule instance,
      NfcManageFragment fragment) {
    // Any value provideView returns is discarded; the view handed out is always the fragment
    // passed in.
    instance.provideView(fragment);
    // The cast throws ClassCastException if the fragment is not an NfcManageView. checkNotNull
    // throws when the provider yields null.
    return (NfcManageView) Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NfcManageView get() {
    return provideObject(module, fragmentProvider.get());
  }
}
