/*
 * Dagger factory for a String binding holding the worker id that ReadArguments reads from the
 * single-read fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardTitleFactory implements Factory<String> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardTitleFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public String get() {
    // The fragment comes from its provider on each call.
    return provideTitle(module, stateProvider.get());
  }

  public static ReadCardTitleFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardTitleFactory(module, stateProvider);
  }

  public static String provideTitle(ReadArguments instance, NfcCardReadSingleFragment state) {
    // The worker id is returned unchanged, with no null check.
    return instance.getWorkerId(state);
  }
}
