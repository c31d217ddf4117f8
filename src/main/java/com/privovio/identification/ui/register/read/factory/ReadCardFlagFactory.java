/*
 * Dagger factory for the Boolean that ReadArguments.isFromVisitor reports for the single-read
 * fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardFlagFactory implements Factory<Boolean> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardFlagFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public Boolean get() {
    // Each call asks the provider for the fragment again and boxes the module's boolean.
    return provideFlag(module, stateProvider.get());
  }

  public static ReadCardFlagFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardFlagFactory(module, stateProvider);
  }

  /**
   * Forwards to the module unchanged, so the flag is whatever isFromVisitor returns.
   */
  public static boolean provideFlag(ReadArguments instance, NfcCardReadSingleFragment state) {
    return instance.isFromVisitor(state);
  }
}
