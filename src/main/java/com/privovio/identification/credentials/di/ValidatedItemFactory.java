/*
 * Supplies the NfcTypeInView by returning the CardTransferFragment itself, after giving it to
 * CardTransferArgs.asCallbackView.
 */
package com.privovio.identification.credentials.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValidatedItemFactory implements Factory<NfcTypeInView> {
  private final CardTransferArgs module;

  private final Provider<CardTransferFragment> provider;

  public ValidatedItemFactory(CardTransferArgs module, Provider<CardTransferFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ValidatedItemFactory create(CardTransferArgs module,
      Provider<CardTransferFragment> provider) {
    return new ValidatedItemFactory(module, provider);
  }

  /**
   * Returns the fragment object, not asCallbackView's return value. For example, a fragment that
   * implements NfcTypeInView comes back as that same object. A null fragment makes checkNotNull
   * throw NullPointerException with the message below. A fragment that does not implement
   * NfcTypeInView makes the cast throw ClassCastException.
   */
  public static NfcTypeInView provideValidated(CardTransferArgs instance,
      CardTransferFragment fragment) {
    instance.asCallbackView(fragment);
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return (NfcTypeInView) fragment;
  }

  @Override
  public NfcTypeInView get() {
    return provideValidated(module, provider.get());
  }
}
