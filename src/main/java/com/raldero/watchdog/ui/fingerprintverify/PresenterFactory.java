package com.raldero.watchdog.ui.fingerprintverify;

import android.content.Context;

import com.raldero.watchdog.pref.WatchDogPreference;
import n.a.a;

/**
 * Builds the presenter and then fills its fields, so the constructor only ever sees the view.
 */
public final class PresenterFactory implements j.b.c<FingerPrintVerifyPresenter> {
  private final a<FingerPrintVerifyView> viewProvider;

  private final a<Context> contextProvider;

  private final a<FingerPrintVerifyActivity> activityProvider;

  private final a<WatchDogPreference> pinSettingsProvider;

  private final a<Integer> verifyModeProvider;

  private final a<Long> guardIntervalProvider;

  public PresenterFactory(a<FingerPrintVerifyView> viewProvider,
      a<Context> contextProvider, a<FingerPrintVerifyActivity> activityProvider,
      a<WatchDogPreference> pinSettingsProvider, a<Integer> verifyModeProvider,
      a<Long> guardIntervalProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.pinSettingsProvider = pinSettingsProvider;
    this.verifyModeProvider = verifyModeProvider;
    this.guardIntervalProvider = guardIntervalProvider;
  }

  public static PresenterFactory create(a<FingerPrintVerifyView> viewProvider,
      a<Context> contextProvider, a<FingerPrintVerifyActivity> activityProvider,
      a<WatchDogPreference> pinSettingsProvider, a<Integer> verifyModeProvider,
      a<Long> guardIntervalProvider) {
    return new PresenterFactory(viewProvider, contextProvider, activityProvider, pinSettingsProvider, verifyModeProvider, guardIntervalProvider);
  }

  public static FingerPrintVerifyPresenter newInstance(FingerPrintVerifyView view) {
    return new FingerPrintVerifyPresenter(view);
  }

  @Override
  public FingerPrintVerifyPresenter get() {
    // Fields are set after construction; nothing may read them inside the constructor.
    FingerPrintVerifyPresenter instance = newInstance(viewProvider.get());
    PresenterInjector.setContext(instance, contextProvider.get());
    PresenterInjector.setActivity(instance, activityProvider.get());
    PresenterInjector.setPinSettings(instance, pinSettingsProvider.get());
    PresenterInjector.setVerifyMode(instance, verifyModeProvider.get());
    PresenterInjector.setGuardInterval(instance, guardIntervalProvider.get());
    return instance;
  }
}
