/*
 * Supplies a String that CardTransferArgs.getNfcId reads from the current CardTransferFragment,
 * fetched anew on every get().
 */
package com.privovio.identification.credentials.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StringFactory implements Factory<String> {
  private final CardTransferArgs module;

  private final Provider<CardTransferFragment> provider;

  public StringFactory(CardTransferArgs module, Provider<CardTransferFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StringFactory create(CardTransferArgs module,
      Provider<CardTransferFragment> provider) {
    return new StringFactory(module, provider);
  }

  /**
   * The module's value is returned unchanged, with no null check in this method.
   */
  public static String provideString(CardTransferArgs instance, CardTransferFragment fragment) {
    return instance.getNfcId(fragment);
  }

  @Override
  public String get() {
    return provideString(module, provider.get());
  }
}
