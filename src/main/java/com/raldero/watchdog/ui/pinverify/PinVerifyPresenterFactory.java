/*
 * Builds a PinVerifyPresenter for Dagger from the view its provider supplies. The static
 * createPresenter performs the same construction when the view is already at hand.
 */
package com.raldero.watchdog.ui.pinverify;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PinVerifyPresenterFactory implements Factory<PinVerifyPresenter> {
  private final Provider<PinVerifyView> viewProvider;

  public PinVerifyPresenterFactory(Provider<PinVerifyView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PinVerifyPresenter get() {
    // Each call yields a new presenter. Whether the view is shared depends on how the view
    // provider is scoped.
    return createPresenter(viewProvider.get());
  }

  public static PinVerifyPresenterFactory create(Provider<PinVerifyView> viewProvider) {
    return new PinVerifyPresenterFactory(viewProvider);
  }

  public static PinVerifyPresenter createPresenter(PinVerifyView view) {
    return new PinVerifyPresenter(view);
  }
}
