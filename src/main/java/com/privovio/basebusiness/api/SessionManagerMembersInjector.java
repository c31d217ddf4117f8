/*
 * Writes the five fields of a CloudFrontCookieInterceptor under the interceptor's own names. The
 * SessionManager goes to mAccountManager, ApiEndpoints to mApiHelper, Gson to mGson,
 * LocationPreferences to mLocationPreference, and Context to context. Each setter overwrites
 * whatever the field held.
 */
package com.privovio.basebusiness.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class SessionManagerMembersInjector {
    public static void setSession(CloudFrontCookieInterceptor instance, SessionManager session) {
        instance.mAccountManager = session;
    }

    public static void setEndpoints(CloudFrontCookieInterceptor instance, ApiEndpoints endpoints) {
        instance.mApiHelper = endpoints;
    }

    public static void setContext(CloudFrontCookieInterceptor instance, Context context) {
        instance.context = context;
    }

    public static void setGson(CloudFrontCookieInterceptor instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void setSiteInfo(CloudFrontCookieInterceptor instance,
                                   LocationPreferences siteInfo) {
        instance.mLocationPreference = siteInfo;
    }
}
