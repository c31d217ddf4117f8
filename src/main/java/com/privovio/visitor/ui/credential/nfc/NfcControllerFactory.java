/*
 * Builds a ChooseNfcPresenter for Dagger. The view comes from one provider and goes to the
 * constructor. The context and the activity come from two more providers and are written straight
 * into the new presenter's fields through NfcControllerInjector. Each get() call yields a new
 * presenter, and the providers are asked in the order view, context, activity.
 */
package com.privovio.visitor.ui.credential.nfc;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcControllerFactory implements Factory<ChooseNfcPresenter> {
  private final Provider<ChooseNfcView> holderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChooseNfcActivity> activityProvider;

  public NfcControllerFactory(Provider<ChooseNfcView> holderProvider,
      Provider<Context> contextProvider, Provider<ChooseNfcActivity> activityProvider) {
    this.holderProvider = holderProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  public static NfcControllerFactory create(Provider<ChooseNfcView> holderProvider,
      Provider<Context> contextProvider, Provider<ChooseNfcActivity> activityProvider) {
    return new NfcControllerFactory(holderProvider, contextProvider, activityProvider);
  }

  public static ChooseNfcPresenter createController(ChooseNfcView holder) {
    return new ChooseNfcPresenter(holder);
  }

  @Override
  public ChooseNfcPresenter get() {
    // The constructor takes only the view, so the context and activity fields are still unset
    // while it runs and are filled in on the next two lines.
    ChooseNfcPresenter instance = createController(holderProvider.get());
    NfcControllerInjector.setContext(instance, contextProvider.get());
    NfcControllerInjector.setActivity(instance, activityProvider.get());
    return instance;
  }
}
