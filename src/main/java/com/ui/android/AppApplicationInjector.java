/*
 * Static setters that fill AppApplication's package-private dependency fields, one setter for each
 * field, from outside the class.
 */
package com.ui.android;

import com.ui.android.cmpts.push.PushManager;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.data.local.AppDatabase;

/**
 * Works only because it is in the same package as AppApplication. Each setter overwrites its field
 * unconditionally, null included, so every setter must run before onCreate.
 */
public final class AppApplicationInjector {
    public static void setSession(AppApplication instance, SessionManager arg) {
        instance.session = arg;
    }

    public static void setSessionCleaner(AppApplication instance, ActivityTracker arg) {
        instance.sessionCleaner = arg;
    }

    public static void setAppInitializer(AppApplication instance, ErrorMessageManager arg) {
        instance.appInitializer = arg;
    }

    public static void setDatabase(AppApplication instance, AppDatabase arg) {
        instance.database = arg;
    }

    public static void setPreferences(AppApplication instance, AppPreferences arg) {
        instance.preferences = arg;
    }

    public static void setDataLoader(AppApplication instance, AppRepository arg) {
        instance.dataLoader = arg;
    }

    public static void setSyncManager(AppApplication instance, LocationPreferences arg) {
        instance.syncManager = arg;
    }

    public static void setPushManager(AppApplication instance, PushManager arg) {
        instance.pushManager = arg;
    }
}
