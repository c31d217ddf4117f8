/*
 * Dagger Factory building a TokenInterceptor per get call. It injects the session, Gson,
 * ApiEndpoints, Context and ActivityTracker fields through TokenInterceptorMembersInjector. Each
 * interceptor has its own dialogShowing flag and its own lock, so instances from separate get
 * calls do not share dialog state. Every provider is asked again on each call.
 */
package com.privovio.basebusiness.api;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {
    private final Provider<SessionManager> sessionProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ApiEndpoints> endpointsProvider;

    private final Provider<Context> contextProvider;

    /**
     * The ActivityTracker gives the interceptor the top activity on which the session-expired
     * dialog is built.
     */
    private final Provider<ActivityTracker> activityTrackerProvider;

    public TokenInterceptorFactory(Provider<SessionManager> sessionProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<ApiEndpoints> endpointsProvider,
                                   Provider<Context> contextProvider,
                                   Provider<ActivityTracker> activityTrackerProvider) {
        this.sessionProvider = sessionProvider;
        this.gsonProvider = gsonProvider;
        this.endpointsProvider = endpointsProvider;
        this.contextProvider = contextProvider;
        this.activityTrackerProvider = activityTrackerProvider;
    }

    public static TokenInterceptorFactory create(Provider<SessionManager> sessionProvider,
                                                 Provider<Gson> gsonProvider,
                                                 Provider<ApiEndpoints> endpointsProvider,
                                                 Provider<Context> contextProvider,
                                                 Provider<ActivityTracker> activityTrackerProvider) {
        return new TokenInterceptorFactory(sessionProvider, gsonProvider, endpointsProvider, contextProvider, activityTrackerProvider);
    }

    /**
     * Bare interceptor. Its Logger and main-thread Handler are created with it, but session and
     * activityTracker stay null until injected, and intercept reads session on every call.
     */
    public static TokenInterceptor newInstance() {
        return new TokenInterceptor();
    }

    @Override
    public TokenInterceptor get() {
        // Every field is filled before return, so the instance is complete when it reaches the
        // caller.
        TokenInterceptor instance = newInstance();
        TokenInterceptorMembersInjector.setSession(instance, this.sessionProvider.get());
        TokenInterceptorMembersInjector.setGson(instance, this.gsonProvider.get());
        TokenInterceptorMembersInjector.setEndpoints(instance, this.endpointsProvider.get());
        TokenInterceptorMembersInjector.setContext(instance, this.contextProvider.get());
        TokenInterceptorMembersInjector.setActivityTracker(instance, this.activityTrackerProvider.get());
        return instance;
    }
}
