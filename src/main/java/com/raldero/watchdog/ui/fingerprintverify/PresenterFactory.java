/*
 * Dagger factory for FingerPrintVerifyPresenter. Each get() constructs a new presenter with only
 * the view. It then sets five fields through PresenterInjector: the context, the activity, the
 * preference, the verify mode and the guard interval. Because the fields are set after
 * construction, the constructor cannot use them, and they are ready only once get() returns.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.content.Context;

import com.raldero.watchdog.pref.WatchDogPreference;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory<FingerPrintVerifyPresenter> {
  private final Provider<FingerPrintVerifyView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FingerPrintVerifyActivity> activityProvider;

  private final Provider<WatchDogPreference> pinSettingsProvider;

  /**
   * Supplied as Integer but passed to an int setter, so a null from this provider would fail on
   * unboxing.
   */
  private final Provider<Integer> verifyModeProvider;

  private final Provider<Long> guardIntervalProvider;

  public PresenterFactory(Provider<FingerPrintVerifyView> viewProvider,
      Provider<Context> contextProvider, Provider<FingerPrintVerifyActivity> activityProvider,
      Provider<WatchDogPreference> pinSettingsProvider, Provider<Integer> verifyModeProvider,
      Provider<Long> guardIntervalProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.pinSettingsProvider = pinSettingsProvider;
    this.verifyModeProvider = verifyModeProvider;
    this.guardIntervalProvider = guardIntervalProvider;
  }

  public static PresenterFactory create(Provider<FingerPrintVerifyView> viewProvider,
      Provider<Context> contextProvider, Provider<FingerPrintVerifyActivity> activityProvider,
      Provider<WatchDogPreference> pinSettingsProvider, Provider<Integer> verifyModeProvider,
      Provider<Long> guardIntervalProvider) {
    return new PresenterFactory(viewProvider, contextProvider, activityProvider, pinSettingsProvider, verifyModeProvider, guardIntervalProvider);
  }

  /**
   * Builds a presenter with only the view; a caller using this directly must set the other fields
   * before onCreate runs.
   */
  public static FingerPrintVerifyPresenter newInstance(FingerPrintVerifyView view) {
    return new FingerPrintVerifyPresenter(view);
  }

  @Override
  public FingerPrintVerifyPresenter get() {
    FingerPrintVerifyPresenter instance = newInstance(viewProvider.get());
    // The context must be set before the presenter's onCreate, which builds the fingerprint helper
    // from it.
    PresenterInjector.setContext(instance, contextProvider.get());
    PresenterInjector.setActivity(instance, activityProvider.get());
    PresenterInjector.setPinSettings(instance, pinSettingsProvider.get());
    PresenterInjector.setVerifyMode(instance, verifyModeProvider.get());
    PresenterInjector.setGuardInterval(instance, guardIntervalProvider.get());
    return instance;
  }
}
