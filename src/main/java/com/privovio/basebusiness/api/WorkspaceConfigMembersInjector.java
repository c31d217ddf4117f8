/*
 * Writes five fields of a CellBasedInterceptor: SessionManager into accountManager, ApiEndpoints
 * into apiHelper, AppPreferences into appPreference, Gson into gson, and the base URL string into
 * retrofitHost. Each setter overwrites only its own field.
 */
package com.privovio.basebusiness.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class WorkspaceConfigMembersInjector {
    public static void setSession(CellBasedInterceptor instance, SessionManager session) {
        instance.accountManager = session;
    }

    public static void setEndpoints(CellBasedInterceptor instance, ApiEndpoints endpoints) {
        instance.apiHelper = endpoints;
    }

    public static void setSettings(CellBasedInterceptor instance, AppPreferences settings) {
        instance.appPreference = settings;
    }

    public static void setGson(CellBasedInterceptor instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setBaseUrl(CellBasedInterceptor instance, String baseUrl) {
        instance.retrofitHost = baseUrl;
    }
}
