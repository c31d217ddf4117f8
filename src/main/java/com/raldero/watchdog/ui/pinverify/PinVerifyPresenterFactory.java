package com.raldero.watchdog.ui.pinverify;

import j.b.c;
import n.a.a;

/**
 * Builds a new presenter on every get() call, so each call returns a separate instance bound to
 * the current view.
 */
public final class PinVerifyPresenterFactory implements c<PinVerifyPresenter> {
  private final a<PinVerifyView> viewProvider;

  public PinVerifyPresenterFactory(a<PinVerifyView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PinVerifyPresenter get() {
    return createPresenter(viewProvider.get());
  }

  public static PinVerifyPresenterFactory create(a<PinVerifyView> viewProvider) {
    return new PinVerifyPresenterFactory(viewProvider);
  }

  public static PinVerifyPresenter createPresenter(PinVerifyView view) {
    return new PinVerifyPresenter(view);
  }
}
