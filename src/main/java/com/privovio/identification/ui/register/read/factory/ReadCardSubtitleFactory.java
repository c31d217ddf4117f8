/*
 * Dagger factory for a String binding holding the worker last name that ReadArguments reads from
 * the single-read fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardSubtitleFactory implements Factory<String> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardSubtitleFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public String get() {
    // The fragment provider is queried on each call.
    return provideSubtitle(module, stateProvider.get());
  }

  public static ReadCardSubtitleFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardSubtitleFactory(module, stateProvider);
  }

  public static String provideSubtitle(ReadArguments instance, NfcCardReadSingleFragment state) {
    // Returns the module's String without a null check.
    return instance.getWorkerLastName(state);
  }
}
