/*
 * Dagger factory for a String binding holding the session id that ReadArguments reads from the
 * single-read fragment.
 */
package com.privovio.identification.ui.register.read.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadCardTextFactory implements Factory<String> {
  private final ReadArguments module;

  private final Provider<NfcCardReadSingleFragment> stateProvider;

  public ReadCardTextFactory(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  @Override
  public String get() {
    // Looks up the fragment on every call and forwards it.
    return provideText(module, stateProvider.get());
  }

  public static ReadCardTextFactory create(ReadArguments module,
      Provider<NfcCardReadSingleFragment> stateProvider) {
    return new ReadCardTextFactory(module, stateProvider);
  }

  public static String provideText(ReadArguments instance, NfcCardReadSingleFragment state) {
    // The session id is returned as the module gives it, null included.
    return instance.getSessionId(state);
  }
}
