/*
 * Supplies the NfcTransferResult by asking the CardTransferArgs module to read it from the
 * CardTransferFragment the provider returns.
 */
package com.privovio.identification.credentials.di;

import com.privovio.data.models.nfc.NfcTransferResult;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcTransferResultFactory implements Factory<NfcTransferResult> {
  private final CardTransferArgs module;

  private final Provider<CardTransferFragment> provider;

  public NfcTransferResultFactory(CardTransferArgs module,
      Provider<CardTransferFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NfcTransferResultFactory create(CardTransferArgs module,
      Provider<CardTransferFragment> provider) {
    return new NfcTransferResultFactory(module, provider);
  }

  /**
   * Static form for callers that already hold the fragment; whatever getTransferResult returns is
   * passed through without a check.
   */
  public static NfcTransferResult provideNfcTransferResult(CardTransferArgs instance,
      CardTransferFragment fragment) {
    return instance.getTransferResult(fragment);
  }

  @Override
  public NfcTransferResult get() {
    // The fragment is fetched on each get(), so the result comes from the fragment current at call
    // time.
    return provideNfcTransferResult(module, provider.get());
  }
}
