/*
 * Dagger factory for a String binding holding the worker avatar value that ReadArguments reads
 * from the single-read fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardLabelFactory implements Factory<String> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardLabelFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public String get() {
    // Fetches the fragment anew on each call before delegating.
    return provideLabel(module, stateProvider.get());
  }

  public static ReadCardLabelFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardLabelFactory(module, stateProvider);
  }

  public static String provideLabel(ReadArguments instance, NfcCardReadSingleFragment state) {
    // No null check is applied to the module's String.
    return instance.getWorkerAvatar(state);
  }
}
