/*
 * Writes the six package-private fields of a UumInterceptor, one setter each, under the names the
 * interceptor uses. intercept relies on endpoints, settings and siteInfo for every non-media
 * request, and on context when it first builds the user agent. Those four must be set before the
 * interceptor is used.
 */
package com.privovio.basebusiness.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class UumInterceptorMembersInjector {
    public static void setSession(UumInterceptor instance, SessionManager session) {
        instance.session = session;
    }

    public static void setEndpoints(UumInterceptor instance, ApiEndpoints endpoints) {
        instance.endpoints = endpoints;
    }

    public static void setSettings(UumInterceptor instance, AppPreferences settings) {
        instance.settings = settings;
    }

    public static void setContext(UumInterceptor instance, Context context) {
        instance.context = context;
    }

    public static void setGson(UumInterceptor instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setSiteInfo(UumInterceptor instance, LocationPreferences siteInfo) {
        instance.siteInfo = siteInfo;
    }
}
