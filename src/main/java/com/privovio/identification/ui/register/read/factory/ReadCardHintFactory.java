/*
 * Dagger factory for a String binding filled with the worker first name that ReadArguments reads
 * from the single-read fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardHintFactory implements Factory<String> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardHintFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public String get() {
    // The fragment is taken from its provider on every call.
    return provideHint(module, stateProvider.get());
  }

  public static ReadCardHintFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardHintFactory(module, stateProvider);
  }

  public static String provideHint(ReadArguments instance, NfcCardReadSingleFragment state) {
    // The module's String is returned as is; a null passes through unchecked.
    return instance.getWorkerFirstName(state);
  }
}
