package com.raldero.watchdog.ui.pinguard;

import j.b.c;
import n.a.a;

/**
 * Builds a new presenter on every get() call, so each call returns a separate instance bound to
 * the current view.
 */
public final class PinGuardPresenterFactory implements c<PinGuardPresenter> {
  private final a<PinGuardView> viewProvider;

  public PinGuardPresenterFactory(a<PinGuardView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PinGuardPresenter get() {
    return createPresenter(viewProvider.get());
  }

  public static PinGuardPresenterFactory create(a<PinGuardView> viewProvider) {
    return new PinGuardPresenterFactory(viewProvider);
  }

  public static PinGuardPresenter createPresenter(PinGuardView view) {
    return new PinGuardPresenter(view);
  }
}
