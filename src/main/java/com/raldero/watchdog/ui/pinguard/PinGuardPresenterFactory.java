/*
 * Builds a PinGuardPresenter for Dagger from the view its provider supplies. The static
 * createPresenter is the same construction without a provider.
 */
package com.raldero.watchdog.ui.pinguard;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PinGuardPresenterFactory implements Factory<PinGuardPresenter> {
  private final Provider<PinGuardView> viewProvider;

  public PinGuardPresenterFactory(Provider<PinGuardView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PinGuardPresenter get() {
    // Each call constructs a new presenter. Whether callers share one view depends on how the view
    // provider is scoped.
    return createPresenter(viewProvider.get());
  }

  public static PinGuardPresenterFactory create(Provider<PinGuardView> viewProvider) {
    return new PinGuardPresenterFactory(viewProvider);
  }

  public static PinGuardPresenter createPresenter(PinGuardView view) {
    return new PinGuardPresenter(view);
  }
}
