/*
 * Dagger factory that hands out the single-read fragment itself as its NfcTypeInView, after
 * calling the module's toView with it.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadCardHostFactory implements Factory<NfcTypeInView> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardHostFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public NfcTypeInView get() {
    return provideHost(module, stateProvider.get());
  }

  public static ReadCardHostFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardHostFactory(module, stateProvider);
  }

  public static NfcTypeInView provideHost(ReadArguments instance, NfcCardReadSingleFragment state) {
    // The module's return value is discarded; the object returned is the fragment passed in.
    instance.toView(state);
    // A null fragment throws NullPointerException with this message, and a fragment that is not an
    // NfcTypeInView fails the cast with ClassCastException.
    Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return (NfcTypeInView) state;
  }
}
