/*
 * Static setters that assign dependencies directly into fields of a PswVerifyActivity, so those
 * fields must be reachable from this package. Each call overwrites the field without checking the
 * value.
 */
package com.raldero.watchdog.ui.pswverify;

import com.raldero.watchdog.pref.WatchDogPreference;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;

public final class PswVerifyFieldSetters {
    public PswVerifyFieldSetters() {
    }

    public static void setSession(PswVerifyActivity target, SessionManager accountManager) {
        // The session manager is kept in the activity's accountManager field.
        target.accountManager = accountManager;
    }

    public static void setApiClient(PswVerifyActivity target, ApiEndpoints apiHelper) {
        // The endpoints object is stored in apiHelper.
        target.apiHelper = apiHelper;
    }

    public static void setPreferences(PswVerifyActivity target, WatchDogPreference watchDogPreference) {
        target.watchDogPreference = watchDogPreference;
    }
}
