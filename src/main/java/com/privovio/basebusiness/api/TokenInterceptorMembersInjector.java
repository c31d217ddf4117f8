/*
 * Writes the five package-private fields of a TokenInterceptor, one setter each, under the field
 * names the interceptor uses. Each setter overwrites the field, so calling one twice leaves the
 * last value.
 */
package com.privovio.basebusiness.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class TokenInterceptorMembersInjector {
    public static void setSession(TokenInterceptor instance, SessionManager session) {
        instance.session = session;
    }

    public static void setActivityTracker(TokenInterceptor instance,
                                          ActivityTracker activityTracker) {
        instance.activityTracker = activityTracker;
    }

    public static void setEndpoints(TokenInterceptor instance, ApiEndpoints endpoints) {
        instance.endpoints = endpoints;
    }

    public static void setContext(TokenInterceptor instance, Context context) {
        instance.context = context;
    }

    public static void setGson(TokenInterceptor instance, Gson gson) {
        instance.gson = gson;
    }
}
