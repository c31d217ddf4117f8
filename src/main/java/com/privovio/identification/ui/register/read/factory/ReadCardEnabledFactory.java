/*
 * Dagger factory for the Boolean that ReadArguments.isOnlyReturnNfcInfo reports for the
 * single-read fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardEnabledFactory implements Factory<Boolean> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardEnabledFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Boolean get() {
    // The fragment is fetched on each call, and the primitive result is boxed into Boolean.
    return provideEnabled(module, stateProvider.get());
  }

  public static ReadCardEnabledFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardEnabledFactory(module, stateProvider);
  }

  /**
   * Static path used without a factory instance; it forwards straight to the module.
   */
  public static boolean provideEnabled(ReadArguments instance, NfcCardReadSingleFragment state) {
    return instance.isOnlyReturnNfcInfo(state);
  }
}
