/*
 * Static setters that each write one dependency straight into a field of a PswVerifyPresenter.
 * PswVerifyMembersFactory calls them right after constructing the presenter. The assignments
 * perform no checks, so a null argument simply stores null. The presenter's fields must be visible
 * from this package.
 */
package com.raldero.watchdog.ui.pswverify;

import android.content.Context;
import com.raldero.watchdog.guard.WatchDogManager;
import com.raldero.watchdog.pref.WatchDogPreference;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;

public final class PswVerifyMembersInjector {
  public static void setSession(PswVerifyPresenter instance, SessionManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setView(PswVerifyPresenter instance, PswVerifyActivity activity) {
    instance.activity = activity;
  }

  public static void setTokenStore(PswVerifyPresenter instance, ErrorToaster appToast) {
    // The ErrorToaster is stored in appToast.
    instance.appToast = appToast;
  }

  public static void setContext(PswVerifyPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setDeadline(PswVerifyPresenter instance, long guardInterval) {
    // The long is written to guardInterval.
    instance.guardInterval = guardInterval;
  }

  public static void setAttempts(PswVerifyPresenter instance, int verifyType) {
    // The int is written to verifyType.
    instance.verifyType = verifyType;
  }

  public static void setWatchdogConfig(PswVerifyPresenter instance,
      WatchDogManager watchDogManager) {
    instance.watchDogManager = watchDogManager;
  }

  public static void setPreferences(PswVerifyPresenter instance,
      WatchDogPreference watchDogPreference) {
    // The preference is stored in the field spelled watchDogPerference.
    instance.watchDogPerference = watchDogPreference;
  }
}
