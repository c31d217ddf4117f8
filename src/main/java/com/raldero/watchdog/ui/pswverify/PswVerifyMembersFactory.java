/*
 * Builds a PswVerifyPresenter for Dagger in two phases. First it constructs the presenter with a
 * view; then it fills eight more of the presenter's fields through PswVerifyMembersInjector, using
 * the remaining providers. Because those fields are set only after construction, the presenter's
 * constructor cannot rely on any of them. Each get() reads every provider once and returns a new
 * presenter. The static createPresenter produces only the bare, constructed presenter.
 */
package com.raldero.watchdog.ui.pswverify;

import android.content.Context;
import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.pref.WatchDogPreference;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PswVerifyMembersFactory implements Factory<PswVerifyPresenter> {
  /**
   * Supplies the view handed to the presenter's constructor.
   */
  private final Provider<PswVerifyView> viewProvider;

  private final Provider<ErrorToaster> errorToasterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the activity stored in the presenter's activity field; it is read separately from the
   * view above.
   */
  private final Provider<PswVerifyActivity> activityProvider;

  private final Provider<WatchDogPreference> watchDogPreferenceProvider;

  private final Provider<WatchDogManager> watchDogManagerProvider;

  /**
   * Supplies the value that becomes the presenter's verifyType.
   */
  private final Provider<Integer> verifyTypeProvider;

  /**
   * Supplies the value stored as the presenter's guardInterval.
   */
  private final Provider<Long> guardIntervalProvider;

  public PswVerifyMembersFactory(Provider<PswVerifyView> viewProvider,
      Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PswVerifyActivity> activityProvider,
      Provider<WatchDogPreference> watchDogPreferenceProvider,
      Provider<WatchDogManager> watchDogManagerProvider,
      Provider<Integer> verifyTypeProvider, Provider<Long> guardIntervalProvider) {
    this.viewProvider = viewProvider;
    this.errorToasterProvider = errorToasterProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activityProvider = activityProvider;
    this.watchDogPreferenceProvider = watchDogPreferenceProvider;
    this.watchDogManagerProvider = watchDogManagerProvider;
    this.verifyTypeProvider = verifyTypeProvider;
    this.guardIntervalProvider = guardIntervalProvider;
  }

  @Override
  public PswVerifyPresenter get() {
    // Construction must come first, because every injector call below writes into this existing
    // instance.
    PswVerifyPresenter instance = createPresenter(viewProvider.get());
    // The ErrorToaster ends up in the presenter's appToast field.
    PswVerifyMembersInjector.setTokenStore(instance, errorToasterProvider.get());
    PswVerifyMembersInjector.setContext(instance, contextProvider.get());
    PswVerifyMembersInjector.setSession(instance, sessionManagerProvider.get());
    // The activity comes from its own provider, not from the view given to the constructor.
    PswVerifyMembersInjector.setView(instance, activityProvider.get());
    PswVerifyMembersInjector.setPreferences(instance, watchDogPreferenceProvider.get());
    // The WatchDogManager is stored in watchDogManager.
    PswVerifyMembersInjector.setWatchdogConfig(instance, watchDogManagerProvider.get());
    // The Integer and Long from these two providers are unboxed for the setters, so a null from
    // either throws NullPointerException here, and the fields set on earlier lines stay filled.
    PswVerifyMembersInjector.setAttempts(instance, verifyTypeProvider.get());
    PswVerifyMembersInjector.setDeadline(instance, guardIntervalProvider.get());
    return instance;
  }

  public static PswVerifyMembersFactory create(Provider<PswVerifyView> viewProvider,
      Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PswVerifyActivity> activityProvider,
      Provider<WatchDogPreference> watchDogPreferenceProvider,
      Provider<WatchDogManager> watchDogManagerProvider,
      Provider<Integer> verifyTypeProvider, Provider<Long> guardIntervalProvider) {
    return new PswVerifyMembersFactory(viewProvider, errorToasterProvider, contextProvider, sessionManagerProvider, activityProvider, watchDogPreferenceProvider, watchDogManagerProvider, verifyTypeProvider, guardIntervalProvider);
  }

  /**
   * A presenter made only through this method has none of the fields that get() fills afterward.
   */
  public static PswVerifyPresenter createPresenter(PswVerifyView view) {
    return new PswVerifyPresenter(view);
  }
}
