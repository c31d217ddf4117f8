/*
 * Static setters that place a SessionManager and LocationPreferences into an
 * AccessGroupCreateActivity's fields.
 */
package com.privovio.policy.ui.create;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class AccessGroupCreateInjector {

    public static void injectHelper(final AccessGroupCreateActivity instance, SessionManager sessionManager) {
        // The SessionManager is stored in accountManager.
        instance.accountManager = sessionManager;
    }

    public static void injectTracker(final AccessGroupCreateActivity instance, LocationPreferences locationPreferences) {
        // The LocationPreferences are stored in locationPreference.
        instance.locationPreference = locationPreferences;
    }

}
