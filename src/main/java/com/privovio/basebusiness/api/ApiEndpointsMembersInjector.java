/*
 * Writes the settings and session fields of an existing ApiEndpoints directly, since those fields
 * are package-private.
 */
package com.privovio.basebusiness.api;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class ApiEndpointsMembersInjector {
    public static void setSession(ApiEndpoints instance, SessionManager session) {
        instance.session = session;
    }

    public static void setSettings(ApiEndpoints instance, AppPreferences settings) {
        instance.settings = settings;
    }
}
